package app.core

import kotlinx.coroutines.runBlocking

// ——— Registration API ———
fun <T> ListenerHost<T>.registerListener(
    owner: Any,
    priority: Int,
    action: T.() -> Unit
) = addListener(
    Subscriber2(owner, priority, action)
)

fun <T> ListenerHost<T>.addSortedListener(listener: Subscriber2<T>) {
    synchronized(listeners) {
        if (listener !in listeners) {
            listeners += listener
        }
        listeners.sortWith(PriorityComparator())
    }
}

fun <T> ListenerHost<T>.unregisterListeners(owner: Any) {
    synchronized(listeners) {
        // Removes every subscriber whose owner matches; an unknown owner leaves the list
        // unchanged.
        listeners.removeIf { it matchesOwner owner }
    }
}

/**
 * Compares with equals, so equal but distinct owner objects also match.
 */
private infix fun Subscriber2<*>.matchesOwner(owner: Any): Boolean =
    this.owner == owner

// ——— Dispatch ———
fun <T : Any> ListenerHost<T>.postEvent(data: T) {
    // internal
    synchronized(listeners) {
        val list = listeners

        list.forEach { subscriber ->
            // run each listener inside runBlocking
            runBlocking {
                app.core.ScheduledActionRunner(subscriber, data)
            }
        }
    }

    // external: class listeners, then per-class handlers, which postEvent waits for
    EventBus.post(data)
}
