package app.core

import java.util.function.Consumer

class PacketSendFilter<T>(val action: (PacketEvent) -> Unit) : Consumer<PacketEvent> {
    override fun accept(it: PacketEvent) {
        // Forwards only events whose father is PacketSend; others are dropped.
        if (it.father == PacketSend) {
            action.invoke(it)
        }
    }
}
