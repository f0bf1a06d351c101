/*
 * On each update, tries to place AutoPlace's current pending block and clears it once the player
 * moves out of reach. With hold-for-place on, placing waits until the target slot can be switched
 * to. Otherwise a valid, reachable target is placed and its owner released. When a matching slot
 * is found, the server-side held slot is switched to it, the block is placed and the slot is
 * switched back, all while holding the player controller's lock.
 */
package app.core

import net.minecraft.init.Blocks
import net.minecraft.network.play.client.CPacketHeldItemChange
import net.minecraft.util.EnumHand

object SafeBlockPlaceListener : (SafeContext, UpdateEvent) -> Unit {
    override fun invoke(context: SafeContext, event: UpdateEvent) {
        val pendingBlock = AutoPlace.currentPending() ?: return
        // Squared distances avoid a square root; with reach 4.5 the limit is 20.25.
        if (context.player.getDistanceSqToCenter(pendingBlock.pos) > AutoPlace.reach * AutoPlace.reach) {
            AutoPlace.clearPending()
            return
        }
        val blockState = context.world.getBlockState(pendingBlock.pos)
        // placed is recomputed on every update from whether a block stands at pos, whether or not
        // a place call happened.
        pendingBlock.placed = blockState.block != Blocks.AIR

        if (AutoPlace.isHoldingForPlace()) {
            if (AutoPlace.hotbarState().canSwitchTo(AutoPlace.targetSlot())) {
                val slotInfo = context.findSlot(blockState)
                if (slotInfo != null && AutoPlace.isValidTarget(pendingBlock, blockState) && AutoPlace.canReach(context, pendingBlock)) {
                    synchronized(context.playerController) {
                        val currentSlot = slotInfo.index()
                        // The packet is sent only when the server's slot differs, so no redundant
                        // switch is sent.
                        if (HotbarManager.serverSideSlot != currentSlot) {
                            context.connection.sendPacket(CPacketHeldItemChange(currentSlot))
                        }
                        AutoPlace.placeBlock(context, pendingBlock)
                        // Switch the server back to the slot the client has selected
                        val lastSlot = context.player.inventory.currentItem
                        if (HotbarManager.serverSideSlot != lastSlot) {
                            context.connection.sendPacket(CPacketHeldItemChange(lastSlot))
                        }
                    }
                    AutoPlace.swingingPlayer().swingHand(context, EnumHand.MAIN_HAND)
                } else {
                    // Reached when there is no slot, the target is invalid or it is out of reach;
                    // placeBlock is still called, with no slot switch or swing.
                    AutoPlace.placeBlock(context, pendingBlock)
                }
            }
        } else {
            // Without hold-for-place, nothing happens for an invalid or unreachable target, and
            // the pending entry stays.
            if (AutoPlace.isValidTarget(pendingBlock, blockState) && AutoPlace.canReach(context, pendingBlock)) {
                val slotInfo = context.findSlot(blockState)
                if (slotInfo != null) {
                    synchronized(context.playerController) {
                        val currentSlot = slotInfo.index()
                        if (HotbarManager.serverSideSlot != currentSlot) {
                            context.connection.sendPacket(CPacketHeldItemChange(currentSlot))
                        }
                        AutoPlace.placeBlock(context, pendingBlock)
                        // Here the swing happens inside the lock, before switching back, whereas
                        // the hold-for-place path swings after the lock is released.
                        AutoPlace.swingingPlayer().swingHand(context, EnumHand.MAIN_HAND)
                        // Switch the server back to the slot the client has selected
                        val lastSlot = context.player.inventory.currentItem
                        if (HotbarManager.serverSideSlot != lastSlot) {
                            context.connection.sendPacket(CPacketHeldItemChange(lastSlot))
                        }
                    }
                }
                // The owner is released after any valid, reachable attempt, even one where no slot
                // was found and nothing was placed.
                AutoPlace.removeOwner(pendingBlock.owner)
            }
        }
    }
}
