package app.core

import net.minecraft.network.play.client.CPacketEntityAction

object NoSlowListener : (SafeContext, PlayerInputEvent)->Unit
{
    override fun invoke(context: SafeContext, it: PlayerInputEvent) {

        if (context.player.isRiding) return
        if (!context.player.isHandActive && NoSlowModule.isSneakFlagged())
        {
            if (!context.player.isSneaking) {
                context.connection.sendPacket(
                    CPacketEntityAction(
                        context.player,
                        CPacketEntityAction.Action.STOP_SNEAKING
                    )
                )
            }
            NoSlowModule.setSneakFlagged(false)
        }

        if ((NoSlowModule.isSneakMode(NoSlowModule.instance) && context.player.isSneaking || NoSlowModule.isUseItemMode(
                NoSlowModule.instance
            ) && context.player.isHandActive) && !context.mc.player.isRiding
        ) {
            it.movementInput.moveStrafe *= 5f
            it.movementInput.moveForward *= 5f
        }
    }
}
