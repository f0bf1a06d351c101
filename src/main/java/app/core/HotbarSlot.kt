package app.core

import java.util.function.Consumer
import net.minecraft.block.Block
import net.minecraft.block.state.IBlockState
import net.minecraft.inventory.Slot
import net.minecraft.network.play.client.CPacketHeldItemChange

/** A hotbar slot of the player's inventory. */
class HotbarSlot(slot: Slot) : Slot(slot.inventory, slot.slotIndex, slot.xPos, slot.yPos) {
    init {
        slotNumber = slot.slotNumber
    }

    /** 0..8 */
    fun index() = slotIndex
}

/** Hotbar slot holding [state]'s block, else any block. */
fun SafeContext.findSlot(state: IBlockState): HotbarSlot? {
    val hotbar = (36..44).map { HotbarSlot(player.inventoryContainer.getSlot(it)) }
    return hotbar.findBlock(state.block) ?: hotbar.findBlockType<Block, HotbarSlot>()
}

/** The hotbar slot the server last heard of. */
object HotbarManager {
    @Volatile
    var serverSideSlot = 0
        private set

    init {
        register(this, PacketEvent::class.java, Int.MAX_VALUE, true, Consumer { e ->
            if (e.father == PacketSend) (e.packet as? CPacketHeldItemChange)?.let { serverSideSlot = it.slotId }
        })
    }
}
