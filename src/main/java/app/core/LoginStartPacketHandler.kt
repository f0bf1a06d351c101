/*
 * Consumes packet events, looks only at those whose father is PacketSend, and splits them by
 * whether the packet is a login-start packet.
 */
package app.core

import java.util.function.Consumer

import net.minecraft.network.login.client.CPacketLoginStart

class LoginStartPacketHandler<T> : Consumer<PacketEvent> {
    override fun accept(it: PacketEvent) {
        if (it.father == PacketSend) {
            when (it.packet is CPacketLoginStart) {
                true -> { }
                false -> { }
            }
        }
    }
}
