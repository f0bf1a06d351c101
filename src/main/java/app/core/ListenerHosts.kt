/*
 * Extension functions that register, sort, remove and dispatch a host's listeners. Every list
 * change and the whole internal dispatch hold the lock on listeners, and the event then goes to
 * EventBus outside that lock.
 */
package app.core

import kotlinx.coroutines.runBlocking

// ——— Registration API ———
fun <T> ListenerHost<T>.registerListener(
    owner: Any,
    priority: Int,
    action: T.() -> Unit
) = addListener(
    HostListener(owner, priority, action)
)

/**
 * Skips the add when an equal listener is already present, but re-sorts by PriorityComparator on
 * every call.
 */
fun <T> ListenerHost<T>.addSortedListener(listener: HostListener<T>) {
    synchronized(listeners) {
        if (listener !in listeners) {
            listeners += listener
        }
        listeners.sortWith(PriorityComparator())
    }
}

/**
 * Removes every listener whose owner equals the given one.
 */
fun <T> ListenerHost<T>.unregisterListeners(owner: Any) {
    synchronized(listeners) {
        listeners.removeIf { it matchesOwner owner }
    }
}

private infix fun HostListener<*>.matchesOwner(owner: Any): Boolean =
    this.owner == owner

// ——— Dispatch ———
fun <T : Any> ListenerHost<T>.postEvent(data: T) {
    // internal
    synchronized(listeners) {
        // The calling thread waits for each listener to finish before starting the next, while
        // still holding the lock.
        listeners.forEach { subscriber ->
            // run each listener inside runBlocking
            runBlocking {
                runHostListener(subscriber, data)
            }
        }
    }

    // external: class listeners, then per-class handlers, which postEvent waits for
    EventBus.post(data)
}
