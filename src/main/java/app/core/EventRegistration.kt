/*
 * Registers event callbacks on EventBus, with the receiver object recorded as owner. The reified
 * subscribe helpers turn the type argument into a Class and pass it to register, registerSuspend
 * or registerSuspendLaunched. Consumer callbacks become EventListener entries and suspend
 * callbacks become EventHandler entries. Launched suspend callbacks become EventListener entries
 * whose consumer starts a coroutine. The sticky flag picks the store: true files the entry in a
 * map keyed by event class, false in a map keyed by owner, and all four maps are shared through
 * EventBus as ConcurrentMap instances.
 */
package app.core

import io.netty.util.internal.ConcurrentSet
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.function.Consumer
import kotlinx.coroutines.launch

/**
 * Reified inline
 */
inline fun <reified E : ClientEvent> Any.subscribeReified(noinline function: SafeContext.(E) -> Unit) {
    // E::class.java is only reachable because the function is inline with a reified type
    // parameter, so callers never pass the Class themselves.
    register(this, E::class.java, DEFAULT_PRIORITY, false, SafeEventConsumer(function))
}

inline fun <reified E : ClientEvent> Any.subscribeReifiedWithPriority(priority: Int, noinline function: SafeContext.(E) -> Unit) {
    register(this, E::class.java, priority, false, FilteredSafeEventConsumer(function))
}

@Suppress("unused")
inline fun <reified E : ClientEvent> Any.subscribeReifiedSticky(sticky: Boolean, noinline function: SafeContext.(E) -> Unit) {
    register(this, E::class.java, DEFAULT_PRIORITY, sticky, EventConsumer(function))
}

@Suppress("unused")
inline fun <reified E : ClientEvent> Any.subscribeReifiedWithPrioritySticky(priority: Int, sticky: Boolean, noinline function: SafeContext.(E) -> Unit) {
    register(this, E::class.java, priority, sticky, TickEventConsumer(function))
}


/**
 * registerSuspend takes a plain suspend (E) -> Unit, so function, which needs a SafeContext
 * receiver, is called inside runSuspend's block with that block's receiver.
 */
inline fun <reified E : Any> Any.subscribeSuspendReified(noinline function: suspend SafeContext.(E) -> Unit) {
    registerSuspend(this, E::class.java, false) {
        runSuspend { function(it) }
    }
}

@Suppress("unused")
inline fun <reified E : Any> Any.subscribeSuspendReifiedSticky(sticky: Boolean, noinline function: suspend SafeContext.(E) -> Unit) {
    registerSuspend(this, E::class.java, sticky) {
        runSuspend { function(it) }
    }
}

@Suppress("unused")
inline fun <reified E : Any> Any.subscribeSuspendReifiedLaunched(noinline function: suspend SafeContext.(E) -> Unit) {
    registerSuspendLaunched(this, E::class.java, false) {
        runSuspend { function(it) }
    }
}

@Suppress("unused")
inline fun <reified E : Any> Any.subscribeSuspendReifiedLaunchedSticky(sticky: Boolean, noinline function: suspend SafeContext.(E) -> Unit) {
    registerSuspendLaunched(this, E::class.java, sticky) {
        runSuspend {
            function.invoke(
                this, it
            )
        }
    }
}

/**
 * Subscribe
 */
inline fun <reified E : Any> Any.subscribeAll(function: Consumer<E>) {
    // Unlike the SafeContext variants, the Consumer is stored as given, with no wrapper around it.
    register(this,E::class.java, DEFAULT_PRIORITY, false, function)
}

inline fun <reified E : Any> Any.subscribeAllWithPriority(priority: Int, function: Consumer<E>) {
    register(this, E::class.java, priority, false, function)
}

@Suppress("unused")
inline fun <reified E : Any> Any.subscribeAllSticky(sticky: Boolean, function: Consumer<E>) {
    register(this, E::class.java, DEFAULT_PRIORITY, sticky, function)
}

@Suppress("unused")
inline fun <reified E : Any> Any.subscribeAllWithPrioritySticky(priority: Int, sticky: Boolean, function: Consumer<E>) {
    register(this, E::class.java, priority, sticky, function)
}

@Suppress("unused")
inline fun <reified E : Any> Any.subscribeSuspendAll(noinline function: suspend (E) -> Unit) {
    registerSuspend(this, E::class.java, false, function)
}

@Suppress("unused")
inline fun <reified E : Any> Any.subscribeSuspendAllSticky(sticky: Boolean, noinline function: suspend (E) -> Unit) {
    registerSuspend(this, E::class.java, sticky, function)
}

@Suppress("unused")
inline fun <reified E : Any> Any.subscribeSuspendAllLaunched(noinline function: suspend (E) -> Unit) {
    registerSuspendLaunched(this, E::class.java, false, function)
}

@Suppress("unused")
inline fun <reified E : Any> Any.subscribeSuspendAllLaunchedSticky(sticky: Boolean, noinline function: suspend (E) -> Unit) {
    registerSuspendLaunched(this, E::class.java, sticky, function)
}

/**
 * Register
 */
@PublishedApi
internal fun <E : Any> register(
    owner: Any,
    eventClass: Class<E>,
    priority: Int,
    sticky: Boolean,
    function: Consumer<E>
) {
    val listener = EventListener(owner, eventClass, priority, function)
    if (sticky) {
        // Only this branch keeps listeners sorted: a ConcurrentSkipListSet orders its elements by
        // natural ordering and drops a listener that compares equal to one it already holds.
        val listenersByClass = EventBus.listenersByClass
        // The unchecked cast lets a listener of E go into the map's wildcard-typed sets; Kotlin's
        // getOrPut on a ConcurrentMap goes through putIfAbsent, so callers racing on the same
        // class end up sharing one set.
        @Suppress("UNCHECKED_CAST")
        (listenersByClass as ConcurrentMap<Class<*>, ConcurrentSkipListSet<EventListener<E>>>)
            .getOrPut(listener.eventClass) { ConcurrentSkipListSet() }
            .add(listener)
    } else {
        // Owner-keyed lists keep insertion order and accept the same listener twice, so
        // registering one callback two times stores two entries.
        val listenersByOwner = EventBus.listenersByOwner
        @Suppress("UNCHECKED_CAST")
        (listenersByOwner as ConcurrentMap<Any, CopyOnWriteArrayList<EventListener<E>>>)
            .getOrPut(owner) { CopyOnWriteArrayList() }
            .add(listener)
    }
}

@PublishedApi
internal fun <E : Any> registerSuspend(owner: Any, eventClass: Class<E>, sticky: Boolean, function: suspend (E) -> Unit) {
    val handler = EventHandler(owner, eventClass, function)
    if (sticky) {
        // Sticky suspend handlers go into a Netty ConcurrentSet, which has no order and ignores a
        // handler equal to one already present; EventHandler is built with no priority at all.
        val handlersByClass = EventBus.handlersByClass
        @Suppress("UNCHECKED_CAST")
        (handlersByClass as ConcurrentMap<Class<*>, ConcurrentSet<EventHandler<E>>>)
            .getOrPut(handler.eventClass) { ConcurrentSet() }
            .add(handler)
    } else {
        val handlersByOwner = EventBus.handlersByOwner
        @Suppress("UNCHECKED_CAST")
        (handlersByOwner as ConcurrentMap<Any, CopyOnWriteArrayList<EventHandler<E>>>)
            .getOrPut(owner) { CopyOnWriteArrayList() }
            .add(handler)
    }
}

@PublishedApi
internal fun <E : Any> registerSuspendLaunched(owner: Any, eventClass: Class<E>, sticky: Boolean, function: suspend (E) -> Unit) {
    // Each event is handed off to a new coroutine instead of being awaited
    val listener = EventListener(owner, eventClass, Int.MAX_VALUE) {
        // The consumer returns as soon as launch does, so coroutines for several events may run at
        // the same time and finish in any order, and a failure inside function surfaces in
        // defaultScope rather than at the caller.
        CoroutineScopes.defaultScope().launch {
            function.invoke(it)
        }
    }

    // The listener, with the largest Int as priority rather than a caller's choice, is stored
    // exactly as register stores one.
    if (sticky) {
        val listenersByClass = EventBus.listenersByClass
        @Suppress("UNCHECKED_CAST")
        (listenersByClass as ConcurrentMap<Class<*>, ConcurrentSkipListSet<EventListener<E>>>)
            .getOrPut(listener.eventClass) { ConcurrentSkipListSet() }
            .add(listener)
    } else {
        val listenersByOwner = EventBus.listenersByOwner
        @Suppress("UNCHECKED_CAST")
        (listenersByOwner as ConcurrentMap<Any, CopyOnWriteArrayList<EventListener<E>>>)
            .getOrPut(owner) { CopyOnWriteArrayList() }
            .add(listener)
    }
}

/**
 * Priority used by every subscribe helper that takes none; the launched variants ignore it and use
 * Int.MAX_VALUE.
 */
const val DEFAULT_PRIORITY = 0
