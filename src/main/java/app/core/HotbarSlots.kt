/*
 * Finds slots in the player's inventory container at indices 36 to 44, the nine hotbar slots, and
 * tests or wraps a single Slot as a hotbar slot.
 */
@file:Suppress("NOTHING_TO_INLINE", "SENSELESS_COMPARISON")

package app.core

import java.util.function.Predicate

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.inventory.Slot
import net.minecraft.item.ItemStack

/** 找到合适的物品欄位 */
fun EntityPlayer.findHotbarSlot(predicate: Predicate<ItemStack>? = null): HotbarSlot {
    val hotbarSlots = ArrayList<HotbarSlot>().apply {
        // 獲取hotbar物品欄
        for (i in 36 until 45) {
            add(HotbarSlot(inventoryContainer.inventorySlots[i]))
        }
    }

    // Tries an empty slot first, then one that matches predicate, and otherwise falls back to slot
    // 36, the first in the range, so a slot is always returned.
    return hotbarSlots.findEmptySlot()
        ?: hotbarSlots.findSlot(predicate)
        ?: HotbarSlot(inventoryContainer.getSlot(36))
}

fun EntityPlayer.findFirstHotbarSlot(): HotbarSlot {
    val hotbarSlots = ArrayList<HotbarSlot>().apply {
        // 獲取hotbar物品欄
        for (i in 36 until 45) {
            add(HotbarSlot(inventoryContainer.inventorySlots[i]))
        }
    }

    // Works like findHotbarSlot but has no predicate step.
    return hotbarSlots.findEmptySlot()
        ?: HotbarSlot(inventoryContainer.getSlot(36))
}

/** 测试欄位是否快捷欄 */
inline val Slot.isHotbarSlot: Boolean
    get() = slotNumber in 36 until 45 && inventory == mc.player?.inventory

/** 将欄位转为快捷欄欄位 */
inline fun Slot.asHotbarSlot() = if (isHotbarSlot) HotbarSlot(this) else null
