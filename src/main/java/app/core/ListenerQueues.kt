/*
 * Queues a host's listeners with a priority into pending, under the lock on pending; addListener
 * uses priority 0 and addListenerHighest uses Int.MAX_VALUE.
 */
package app.core

fun <T> ListenerQueue.addListenerWithPriority(
    event: ListenerHost<T>,
    priority: Int,
    action: (T) -> Unit
) {
    synchronized(pending) {
        // The duplicate check below compares only the action, so the same action under another
        // host or priority is not enqueued.
        val entry = Triple(
            event as ListenerHost<Any?>,
            action as (Any?) -> Unit,
            priority
        )
        // avoid duplicate listener registrations being enqueued
        if (pending.none { it.second == action }) pending.add(entry)
    }
}

fun <T> ListenerQueue.addListener(
    event: ListenerHost<T>,
    action: (T) -> Unit
) {
    addListenerWithPriority(event, 0, action)
}

/**
 * Registers a listener with priority Int.MAX_VALUE.
 */
fun <T> ListenerQueue.addListenerHighest(
    event: ListenerHost<T>,
    action: (T) -> Unit
) {
    addListenerWithPriority(event, Int.MAX_VALUE, action)
}
