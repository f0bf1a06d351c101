package app.core

import java.util.function.Consumer
import net.minecraft.network.play.server.SPacketTimeUpdate

/** The server sends its time every 20 ticks: one TPS sample each. */
class TimeUpdatePacketListener : Consumer<PacketEvent> {
    override fun accept(e: PacketEvent) {
        if (e.packet is SPacketTimeUpdate) TpsCalculator.recordTick()
    }
}
