/*
 * A Consumer that calls the action only when a PacketEvent's father is ReloadEvent.
 */
package app.core

import java.util.function.Consumer

class ReloadEventFilter<T>(val action: (PacketEvent) -> Unit) : Consumer<PacketEvent> {
    override fun accept(it: PacketEvent) {
        if (it.father == ReloadEvent) {
            action.invoke(it)
        }
    }
}
