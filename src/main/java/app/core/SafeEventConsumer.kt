/*
 * Consumer that passes each event to handler inside runSafe.
 */
package app.core

import java.util.function.Consumer

class SafeEventConsumer<T : BaseEvent>(
    val handler: SafeContext.(T) -> Unit
) : Consumer<T> {
    override fun accept(it: T) {
        runSafe { handler(it) }
    }
}
