package app.core

import net.minecraft.network.play.client.CPacketEntityAction

object SneakStartListener : (SafeContext,StartUseItemEvent)->Unit
{
    override fun invoke(context: SafeContext, event: StartUseItemEvent) {
        if(SneakModule.isStartSneakAllowed(SneakModule.instance) && !SneakModule.isSneakFlagged() &&   SneakModule.isUseItemMode(
                SneakModule.instance
            ))
        {
            context.connection.sendPacket(
                CPacketEntityAction(
                    context.player,
                    CPacketEntityAction.Action.START_SNEAKING
                )
            )
            SneakModule.setSneakFlagged(true)
        }
    }
}
