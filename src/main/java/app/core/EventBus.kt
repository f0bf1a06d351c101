package app.core

import io.netty.util.internal.ConcurrentSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentMap
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicLong
import java.util.function.Consumer
import kotlinx.coroutines.runBlocking

/** Listeners by event class (live) and by owner (waiting for register(owner)). */
object EventBus {
    val listenersByClass: ConcurrentMap<Class<*>, ConcurrentSkipListSet<EventListener<*>>> = ConcurrentHashMap()
    val listenersByOwner: ConcurrentMap<Any, CopyOnWriteArrayList<EventListener<*>>> = ConcurrentHashMap()
    val handlersByClass: ConcurrentMap<Class<*>, ConcurrentSet<EventHandler<*>>> = ConcurrentHashMap()
    val handlersByOwner: ConcurrentMap<Any, CopyOnWriteArrayList<EventHandler<*>>> = ConcurrentHashMap()

    /** Class listeners, then the class's handlers; runBlocking makes post wait for them, and an empty set skips it. */
    fun post(event: Any) {
        listenersByClass[event.javaClass]?.forEach { it.consumer.accept(event) }
        handlersByClass[event.javaClass]?.let { if (it.isNotEmpty()) runBlocking { dispatchHandlers(it, event) } }
    }
}

private val order = AtomicLong()

/** Ordered higher priority first, then by creation; distinct listeners never compare equal. */
class EventListener<E>(val owner: Any, val eventClass: Class<E>, val priority: Int, consumer: Consumer<E>) : Comparable<EventListener<*>> {
    @Suppress("UNCHECKED_CAST")
    val consumer = consumer as Consumer<Any?>
    private val id = order.incrementAndGet()
    override fun compareTo(other: EventListener<*>) =
        if (priority != other.priority) other.priority.compareTo(priority) else id.compareTo(other.id)
}

class EventHandler<E>(val owner: Any, val eventClass: Class<E>, val function: suspend (E) -> Unit)

@Suppress("UNCHECKED_CAST")
suspend fun dispatchHandlers(handlers: Set<EventHandler<*>>, data: Any) =
    handlers.forEach { (it.function as suspend (Any) -> Unit)(data) }

/** Objects given to register(obj), and per-owner runnables run every tick. */
object EventManager {
    val registeredObjects: MutableSet<Any> = ConcurrentHashMap.newKeySet()
    val scopedListeners: MutableMap<Any, () -> Unit> = ConcurrentHashMap()
    val handlers: MutableCollection<Any> = CopyOnWriteArrayList()
    val instance get() = this
    /** Updates per second. */
    var updatesPerSecond = 0

    fun registerOnce(owner: Any, fn: () -> Unit) { scopedListeners.putIfAbsent(owner, fn) }
}

/** A named channel with its own priority-ordered subscribers. */
open class ListenerHost<T> {
    val listeners: MutableList<HostListener<T>> = ArrayList()
    fun addListener(listener: HostListener<T>) = addSortedListener(listener)
}

class HostListener<T>(val owner: Any, val priority: Int, val action: T.() -> Unit)

class PriorityComparator : Comparator<HostListener<*>> {
    override fun compare(a: HostListener<*>, b: HostListener<*>) = b.priority.compareTo(a.priority)
}

suspend fun <T> runHostListener(subscriber: HostListener<T>, data: T) = subscriber.action(data)

/** Channel listeners declared early, registered on their hosts by runPending (register(owner)). */
interface ListenerQueue {
    val pending: MutableList<Triple<ListenerHost<*>, (Any?) -> Unit, Int>>
    fun runPending() = runQueued()
    fun cancelPending() = detachQueued()
    @Suppress("UNCHECKED_CAST")
    fun runQueued() = synchronized(pending) {
        pending.forEach { (host, fn, p) -> (host as ListenerHost<Any?>).registerListener(this, p) { fn(this) } }
    }
    fun detachQueued() = synchronized(pending) { pending.forEach { it.first.unregisterListeners(this) } }
}
