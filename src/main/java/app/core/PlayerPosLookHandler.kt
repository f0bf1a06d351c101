/*
 * Overwrites yaw and pitch in received position-and-look packets with the player's current
 * rotation, so the view direction stays put; exceptions are printed and swallowed.
 */
package app.core

import java.util.function.Consumer
import net.minecraft.network.play.server.SPacketPlayerPosLook

class PlayerPosLookHandler<T> : Consumer<PacketEvent> {
    override fun accept(it: PacketEvent) {
        if (it.father == PacketReceive) {
            try {
                if (it.packet is SPacketPlayerPosLook) {
                    it.packet.yaw = mc.player.rotationYaw
                    it.packet.pitch = mc.player.rotationPitch
                }
            }
            catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
