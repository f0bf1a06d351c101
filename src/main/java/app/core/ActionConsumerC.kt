package app.core

import java.util.function.Consumer

class ActionConsumerC<T>(val action: (PacketEvent) -> Unit) : Consumer<PacketEvent> {
    override fun accept(it: PacketEvent) {
        // Forwards only events whose father is TickCounter; others are dropped.
        if (it.father == TickCounter) {
            action.invoke(it)
        }
    }
}
