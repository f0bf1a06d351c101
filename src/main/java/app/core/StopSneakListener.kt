package app.core

import net.minecraft.network.play.client.CPacketEntityAction

object StopSneakListener : (SafeContext)->Unit
{
    override fun invoke(context: SafeContext) {
        if (!context.player.isSneaking) {
            context.connection.sendPacket(CPacketEntityAction(context.player, CPacketEntityAction.Action.STOP_SNEAKING))
        }
    }
}
