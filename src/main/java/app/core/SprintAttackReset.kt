package app.core

import net.minecraft.entity.EntityLivingBase
import net.minecraft.item.ItemSword
import net.minecraft.network.play.client.CPacketEntityAction
import net.minecraft.network.play.client.CPacketUseEntity

class SprintAttackReset : (PacketEvent) -> Unit {
    override fun invoke(event: PacketEvent) = with(WorldHelper) {
        if (minecraft.world == null || minecraft.player == null) return@with
        if (SprintResetModule.pendingReset) return@with
        val packet = event.packet
        if (packet is CPacketUseEntity && packet.action == CPacketUseEntity.Action.ATTACK) {
            val target = packet.getEntityFromWorld(SprintResetModule.minecraft.world)
            if (target is EntityLivingBase) {
                target ?: return@with
                if (!SprintResetModule.swordOnly || SprintResetModule.minecraft.player.heldItemMainhand.item is ItemSword) {
                    if (SprintResetModule.minecraft.player.getDistance(target) < SprintResetModule.range && target != SprintResetModule.minecraft.player) {
                        if (SprintResetModule.minecraft.player.foodStats.foodLevel >= 6) {
                            if (SprintResetModule.minecraft.player.isSprinting) {
                                SprintResetModule.minecraft.player.isSprinting = false
                                SprintResetModule.minecraft.player.isSprinting = true
                            }
                            // Start, stop and start sprinting again so the server sees a fresh sprint for this hit
                            SprintResetModule.minecraft.player.connection.sendPacket(CPacketEntityAction(SprintResetModule.minecraft.player, CPacketEntityAction.Action.START_SPRINTING))
                            SprintResetModule.minecraft.player.connection.sendPacket(CPacketEntityAction(SprintResetModule.minecraft.player, CPacketEntityAction.Action.STOP_SPRINTING))
                            SprintResetModule.minecraft.player.connection.sendPacket(CPacketEntityAction(SprintResetModule.minecraft.player, CPacketEntityAction.Action.START_SPRINTING))
                            SprintResetModule.pendingReset = true
                        }
                    }
                }
            }
        }
    }
}
