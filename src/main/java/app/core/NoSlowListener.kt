package app.core

import net.minecraft.network.play.client.CPacketEntityAction

object NoSlowListener : (SafeContext, PlayerInputEvent)->Unit
{
    override fun invoke(context: SafeContext, it: PlayerInputEvent) {

        if (context.player.isRiding) return
        if (!context.player.isHandActive && SneakModule.isSneakFlagged())
        {
            if (!context.player.isSneaking) {
                context.connection.sendPacket(
                    CPacketEntityAction(
                        context.player,
                        CPacketEntityAction.Action.STOP_SNEAKING
                    )
                )
            }
            SneakModule.setSneakFlagged(false)
        }

        if ((SneakModule.isSneakMode(SneakModule.instance) && context.player.isSneaking || SneakModule.isUseItemMode(
                SneakModule.instance
            ) && context.player.isHandActive) && !context.mc.player.isRiding
        ) {
            it.movementInput.moveStrafe *= 5f
            it.movementInput.moveForward *= 5f
        }
    }
}
