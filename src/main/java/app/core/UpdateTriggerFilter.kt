/*
 * A Consumer that calls the action only when a PacketEvent's father is UpdateTrigger.
 */
package app.core

import java.util.function.Consumer

class UpdateTriggerFilter<T>(val action: (PacketEvent) -> Unit) : Consumer<PacketEvent> {
    override fun accept(it: PacketEvent) {
        if (it.father == UpdateTrigger) {
            action.invoke(it)
        }
    }
}
