/*
 * A time-limited cached value whose first read computes synchronously, while later reads return
 * the held value and refresh it on a coroutine whenever the inherited timer reports the duration
 * has elapsed. Invalidation also refreshes in the background, so callers never block after the
 * first computation.
 */
package app.core

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AsyncCachedProperty<T>(
    duration: Long,
    timeUnit: TimeUnits = TimeUnits.MILLISECONDS,
    private val context: CoroutineContext = Dispatchers.Default,
    block: () -> T
) : CachedProperty<T>(duration, timeUnit, block) {

    override fun getOrCompute(): T {
        // A null value means nothing is cached yet, so the caller must wait for initializer to run
        // on this thread.
        val cached = value
        if (cached == null) {
            val newValue = initializer()
            value = newValue
            return newValue
        }

        // Stale reads return the old value right away; the launched coroutine replaces value later
        // on context.
        if (timer.isElapsedAndReset(duration)) {
            CoroutineScopes.defaultScope().launch(context) {
                val newValue = initializer()
                value = newValue
            }
        }

        return cached
    }

    override fun invalidate() {
        // Unlike the parent's invalidate, the current value stays readable until the background
        // computation stores its result.
        timer.reset()
        CoroutineScopes.defaultScope().launch(context) {
            val newValue = initializer()
            value = newValue
        }
    }
}
