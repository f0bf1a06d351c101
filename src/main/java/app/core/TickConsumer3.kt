package app.core

import java.util.function.Consumer

class TickConsumer3<T> : Consumer<PacketEvent> {
    override fun accept(event: PacketEvent) {
        // The packet is ignored. Every event just runs the freecam motion update through
        // withWorld.
        withWorld(FreecamMotionUpdate.instance)
    }
}
