/*
 * Echoes a received keep-alive id back to the server; the event must carry an SPacketKeepAlive or
 * the cast throws.
 */
package app.core

import net.minecraft.network.play.client.CPacketKeepAlive
import net.minecraft.network.play.server.SPacketKeepAlive

class KeepAlivePacketSender(val event: PacketReceiveEvent) : (SafeContext) -> Unit {
    override fun invoke(ctx: SafeContext) {
        ctx.connection.sendPacket(CPacketKeepAlive((event.packet as SPacketKeepAlive).id))
    }
}
