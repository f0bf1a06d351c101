package app.core

import net.minecraft.network.play.client.CPacketEntityAction

object SneakStartListener : (SafeContext,StartUseItemEvent)->Unit
{
    override fun invoke(context: SafeContext, event: StartUseItemEvent) {
        if(NoSlowModule.isStartSneakAllowed(NoSlowModule.instance) && !NoSlowModule.isSneakFlagged() &&   NoSlowModule.isUseItemMode(
                NoSlowModule.instance
            ))
        {
            context.connection.sendPacket(
                CPacketEntityAction(
                    context.player,
                    CPacketEntityAction.Action.START_SNEAKING
                )
            )
            NoSlowModule.setSneakFlagged(true)
        }
    }
}
