package app.core

import java.util.function.Consumer

class ActionConsumerD<T>(val action: (PacketEvent) -> Unit) : Consumer<PacketEvent> {
    override fun accept(it: PacketEvent) {
        // Forwards only events whose father is ActionState; others are dropped.
        if (it.father == ActionState) {
            action.invoke(it)
        }
    }
}
