/*
 * Consumer that runs each accepted event's handler, with a SafeContext receiver, through runSafe.
 */
package app.core

import java.util.function.Consumer

class FilteredSafeEventConsumer<T : BaseEvent>(
    val handler: SafeContext.(T) -> Unit
) : Consumer<T> {
    override fun accept(it: T) {
        runSafe { handler(it) }
    }
}
