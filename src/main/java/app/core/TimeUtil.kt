/*
 * Turns a start timestamp in milliseconds into elapsed time or a clamped fraction of a duration.
 */
package app.core

object TimeUtil {

    @JvmStatic
    fun progressOf(startTime: Long, duration: Int): Float {
        return clampedProgress(startTime, duration.toFloat())
    }

    @JvmStatic
    fun progressBetween(startTime: Long, duration: Long): Float {
        return clampedProgress(startTime, duration.toFloat())
    }

    @JvmStatic
    fun clampedProgress(startTime: Long, duration: Float): Float {
        // For example, a start 1000 ms ago with duration 4000 gives 0.25, and a start in the
        // future gives 0.
        return (elapsedSince(startTime) / duration).coerceIn(0f, 1f)
    }

    @JvmStatic
    fun elapsedSince(startTime: Long): Long {
        return System.currentTimeMillis() - startTime
    }
}
