package app.core

import net.minecraft.network.play.client.CPacketPlayer
import net.minecraft.network.play.client.CPacketPlayerDigging
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos

object ReleaseUseItemListener : (SafeContext, PacketSendEvent)->Unit
{
    override fun invoke(context: SafeContext, event: PacketSendEvent) {
        if (event.packet is CPacketPlayer &&
            NoSlowModule.isItemPacketAllowed(NoSlowModule.instance, context)
        ) {

            context.connection.sendPacket(
                CPacketPlayerDigging(
                    CPacketPlayerDigging.Action.RELEASE_USE_ITEM,
                    BlockPos.ORIGIN,
                    EnumFacing.DOWN
                )
            )
        }
    }
}
