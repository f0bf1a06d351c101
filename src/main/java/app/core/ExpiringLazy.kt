package app.core

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class ExpiringLazy<T>(private val intervalMs: Long, private val defaultValue: T? = null, private val compute: () -> T) : ReadWriteProperty<Any?, T> {
    private val timer = DelayTimer()
    private var cached: T? = null

    val value: T get() = getWithTimeout(intervalMs)

    fun getWithTick(tick: Int): T {
        val current = cached
        // A cached value equal to defaultValue is treated like null and recomputed on every read;
        // any other value lasts until the timer elapses.
        return if (current == null || current == defaultValue || timer.isElapsed(tick)) {
            timer.reset()
            compute().also { cached = it }
        } else current
    }

    fun getWithTimeout(millis: Long): T {
        val current = cached
        return if (current == null || current == defaultValue || timer.isElapsed(millis)) {
            timer.reset()
            compute().also { cached = it }
        } else current
    }

    /**
     * Unlike refresh, this leaves the timer running, so the next expiry is not pushed back.
     */
    fun recompute(): T = compute().also { cached = it }
    fun getCached(): T? = cached
    fun refresh() {
        timer.reset()
        cached = compute()
    }
    fun invalidate() { cached = null }

    override fun getValue(thisRef: Any?, property: KProperty<*>): T = value
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) { cached = value }
}
