package app.core

import example.Game
import net.minecraft.block.Block
import net.minecraft.init.Blocks.*
import net.minecraft.init.Items
import net.minecraft.item.*
import net.minecraft.network.play.client.CPacketHeldItemChange
import net.minecraft.network.play.server.SPacketConfirmTransaction
import net.minecraft.util.EnumHand
import org.junit.jupiter.api.Assertions.*
import org.junit.jupiter.api.Test

class InventoryTest {
    private val game = Game.instance
    private val p get() = game.player
    private val inv get() = p.inventory.mainInventory
    private val slots get() = p.inventoryContainer.inventorySlots
    private fun held() = game.connection.sentPackets.filterIsInstance<CPacketHeldItemChange>().map { it.slotId }
    private fun stack(b: Block, n: Int = 1) = ItemStack(Item.getItemFromBlock(b), n)

    @Test
    fun clicks() {
        twClearInv()
        val pc = game.mc.playerController
        pc.windowClicks.clear()
        val t0 = p.openContainer.getNextTransactionID(p.inventory)
        p.inventory.currentItem = 2
        try {
            val b = twCtx.batch { leftClickSlot(slots[9]); leftClickSlot(slots[36]) }
            assertEquals(listOf("0,9,0,PICKUP", "0,36,0,PICKUP"), pc.windowClicks); assertEquals(listOf(2), held())
            assertFalse(isConfirmed(b)); assertTrue(isConfirmed(null))
            for (t in listOf(t0 + 1, t0 + 2)) game.receive(SPacketConfirmTransaction(t.toShort()))
            assertTrue(isConfirmed(b))
            pc.windowClicks.clear()
            AutoArmor.batch { order(2); leftClickSlot(slots[9]) }; AutoArmor.batch { order(1); swapWithHotbar(slots[10], HotbarSlot(slots[40])) }
            assertTrue(pc.windowClicks.isEmpty())
            game.tick(); game.tick(); assertEquals(listOf("0,10,4,SWAP", "0,9,0,PICKUP"), pc.windowClicks)
        } finally { twClearInv() }
    }

    @Test
    fun findItems() {
        twClearInv()
        inv[1] = stack(OBSIDIAN, 5); inv[2] = ItemStack(Items.END_CRYSTAL, 64)
        val s = slots.subList(36, 39)
        try {
            assertEquals(64, s.countItem(Items.END_CRYSTAL))
            assertSame(s[1], s.findBlock(OBSIDIAN)); assertSame(s[1], s.findSlot(BlockItemFilter<Any>(null)))
            assertSame(s[0], s.findEmptySlot()); assertSame(s[2], s.findSlot { IsEndCrystalPredicate(it) })
            assertEquals(90, DurabilityPercentMapper(ItemStack(ItemSword(1561), 1, 156)))
            p.inventory.offHandInventory[0] = ItemStack(Items.END_CRYSTAL, 64); assertEquals(128, InventoryHelper.countItem(Items.END_CRYSTAL))
        } finally { twClearInv() }
    }

    @Test
    fun hotbar() {
        twClearInv()
        inv[3] = stack(STONE)
        try {
            assertEquals(3, InventoryHelper.findBlockSlot())
            InventoryHelper.switchSlotByPacket(3); assertEquals(3, p.inventory.currentItem); assertEquals(3, held().first())
            game.connection.sentPackets.clear(); InventoryHelper.switchSlotByPacket(3); assertTrue(held().isEmpty())
            for (i in 0..8) inv[i] = stack(STONE)
            inv[4] = ItemStack(Items.END_CRYSTAL)
            assertEquals(40, p.findHotbarSlot { it.item == Items.END_CRYSTAL }.slotNumber)
            assertEquals(36, p.findHotbarSlot { false }.slotNumber)
        } finally { twClearInv() }
    }

    @Test
    fun autoPlace() {
        twClearInv()
        val at = twPos(1, 64, 0)
        inv[4] = stack(OBSIDIAN, 8)
        p.swingingHand = null
        AutoPlace.enable()
        try {
            withWorld(PutPendingBlockAction(NoFallModule, twPos(1, 63, 0))); game.tick()
            assertTrue(AutoPlace.currentPending()!!.placed); AutoPlace.removeOwner(NoFallModule) // the floor already stands there
            withWorld(PutPendingBlockAction(NoFallModule, twPos(9, 64, 0)))
            assertEquals(twPos(9, 64, 0), AutoPlace.pendingMap()[NoFallModule])
            withWorld(PutPendingBlockAction(SprintResetModule, at)); repeat(2) { game.tick() }
            assertEquals(listOf(4, 0), held()); assertSame(OBSIDIAN, game.world.getBlockState(at).block)
            assertEquals(EnumHand.MAIN_HAND, p.swingingHand); assertTrue(AutoPlace.pendingMap().isEmpty())
        } finally { AutoPlace.disable(); AutoPlace.pendingMap().clear(); twBlock(at); twClearInv() }
    }
}
