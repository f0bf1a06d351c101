package app.core

import java.util.function.Consumer

class PacketReceiveFilter<T>(val action: (PacketEvent) -> Unit) : Consumer<PacketEvent> {
    override fun accept(it: PacketEvent) {
        // Forwards only events whose father is PacketReceive; others are dropped.
        if (it.father == PacketReceive) {
            action.invoke(it)
        }
    }
}
