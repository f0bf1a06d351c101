/*
 * A read-write property delegate that recomputes its value through initializer when the timer
 * reports duration elapsed, or when nothing is held yet.
 */
package app.core

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

open class CachedProperty<T>(
    val duration: Long,
    timeUnit: TimeUnits = TimeUnits.MILLISECONDS,
    val initializer: () -> T
) : ReadWriteProperty<Any?, T> {

    var value: T? = null
    val timer = DelayTimer(timeUnit)

    open fun getOrCompute(): T {
        // A null result from initializer is never treated as cached, so it is recomputed on every
        // read.
        return value?.takeUnless { timer.isElapsedAndReset(duration) } ?: initializer().also {
            value = it
        }
    }

    open fun invalidate() {
        // This backdates the timer by one more than duration times the unit multiplier; for
        // example, duration 50 with a multiplier of 1 gives an offset of -51.
        timer.resetWithOffset(-duration * timer.timeUnit.multiplier - 1)
    }

    final override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        return getOrCompute()
    }

    /**
     * Assigning through the delegate stores the value directly and does not touch the timer.
     */
    final override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}
