package app.core

enum class TimeUnits(val multiplier: Long) { MILLISECONDS(1), SECONDS(1000) }

/** Measures time since the last reset, in its time unit. */
class DelayTimer(val timeUnit: TimeUnits = TimeUnits.MILLISECONDS) {
    private var time = System.currentTimeMillis()

    fun hasElapsed(n: Long) = System.currentTimeMillis() - time >= n * timeUnit.multiplier
    fun isElapsed(n: Long) = hasElapsed(n)
    fun isElapsed(n: Int) = hasElapsed(n.toLong())
    fun hasTimePassed(n: Long) = hasElapsed(n)
    fun isElapsedAndReset(n: Long) = hasElapsed(n).also { if (it) reset() }
    fun reset() { time = System.currentTimeMillis() }
    fun resetWithOffset(offsetMs: Long) { time = System.currentTimeMillis() + offsetMs }
}

/** Yaw and pitch; also used as a 2-D point (x, y). */
data class Rotation(val yaw: Float, val pitch: Float) {
    val x get() = yaw
    val y get() = pitch
    fun plus(dx: Float, dy: Float) = Rotation(yaw + dx, pitch + dy)
    fun minus(dx: Float, dy: Float) = Rotation(yaw - dx, pitch - dy)
    /** Difference with the yaw part wrapped to -180..180. */
    fun difference(other: Rotation) = Rotation(((yaw - other.yaw) % 360 + 540) % 360 - 180, pitch - other.pitch)
    fun magnitude() = Math.sqrt((yaw * yaw + pitch * pitch).toDouble()).toFloat()
}

data class TickLengthOverride(val ratio: Float, val amount: Int)

data class Quadruple<A, B, C, D>(val a: A, val b: B, val c: C, val d: D)
