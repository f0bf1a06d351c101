/*
 * Extension helpers that add SlotClickAction entries to a BatchBuilder, one pair per click type:
 * the plain form passes index 0 and the Index form takes an explicit index.
 */
package app.core

import net.minecraft.inventory.ClickType
import net.minecraft.inventory.Slot

fun BatchBuilder.leftClickSlot(slot: Slot) = add(SlotClickAction(0, slot, 0, ClickType.PICKUP))

fun BatchBuilder.leftClickSlotIndex(index: Int, slot: Slot) = add(SlotClickAction(index, slot, 0, ClickType.PICKUP))

fun BatchBuilder.pickupAllSlot(slot: Slot) = add(SlotClickAction(0, slot, 0, ClickType.PICKUP_ALL))

fun BatchBuilder.pickupAllSlotIndex(index: Int, slot: Slot) = add(SlotClickAction(index, slot, 0, ClickType.PICKUP_ALL))

fun BatchBuilder.quickMoveSlot(slot: Slot) = add(SlotClickAction(0, slot, 0, ClickType.QUICK_MOVE))

fun BatchBuilder.quickMoveSlotIndex(index: Int, slot: Slot) = add(SlotClickAction(index, slot, 0, ClickType.QUICK_MOVE))

/**
 * Swap clicks carry the hotbar slot's index in the third argument instead of 0.
 */
fun BatchBuilder.swapWithHotbar(slot: Slot, hotbarSlot: HotbarSlot) = add(SlotClickAction(0, slot, hotbarSlot.index(), ClickType.SWAP))

fun BatchBuilder.swapWithHotbarIndex(index: Int, slot: Slot, hotbarSlot: HotbarSlot) = add(SlotClickAction(index, slot, hotbarSlot.index(), ClickType.SWAP))

fun BatchBuilder.throwSlot(slot: Slot) = add(SlotClickAction(0, slot, 0, ClickType.THROW))

fun BatchBuilder.throwSlotIndex(index: Int, slot: Slot) = add(SlotClickAction(index, slot, 0, ClickType.THROW))

/**
 * Differs from throwSlot only in passing 1 instead of 0 as the third argument.
 */
fun BatchBuilder.throwStack(slot: Slot) = add(SlotClickAction(0, slot, 1, ClickType.THROW))

fun BatchBuilder.throwStackIndex(index: Int, slot: Slot) = add(SlotClickAction(index, slot, 1, ClickType.THROW))

/**
 * Wraps the block in a ClickHandlerAction, which calls it once when created and never expires.
 */
fun BatchBuilder.runOnMainThread(block: (SafeContext) -> Unit) = add(ClickHandlerAction(block))
