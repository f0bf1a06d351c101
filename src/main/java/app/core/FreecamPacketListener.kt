/*
 * Passes every packet event, unfiltered, to withWorld with the shared FreecamMotionUpdate
 * instance.
 */
package app.core

import java.util.function.Consumer

class FreecamPacketListener<T> : Consumer<PacketEvent> {
    override fun accept(event: PacketEvent) {
        withWorld(FreecamMotionUpdate.instance)
    }
}
