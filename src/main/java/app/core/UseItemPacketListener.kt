package app.core

import net.minecraft.network.play.client.CPacketPlayer
import net.minecraft.network.play.client.CPacketPlayerTryUseItem

object UseItemPacketListener : (SafeContext, InboundPacketEvent)->Unit
{
    override fun invoke(context: SafeContext, event: InboundPacketEvent) {
        if (event.packet is CPacketPlayer &&
            NoSlowModule.isItemPacketAllowed(NoSlowModule.instance, context)
        ) {
            context.connection.sendPacket(CPacketPlayerTryUseItem(context.player.activeHand))
        }
    }
}
