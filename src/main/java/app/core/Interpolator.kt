package app.core

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sign

/** Animation steps and easing. */
object Interpolator {
    /** Moves speed of the way to target, at least 1 (so Int-truncated values still arrive). */
    fun stepTowardsDouble(target: Double, current: Double, speed: Double) =
        (target - current).let { current + sign(it) * min(abs(it), max(abs(it) * speed, 1.0)) }

    /** Moves speed of the way to target, snapping once within 0.01. */
    fun stepTowardsFloat(target: Float, current: Float, speed: Float) =
        if (abs(target - current) < 0.01f) target else current + (target - current) * speed

    fun elapsedMillis(since: Long) = TimeUtil.elapsedSince(since).toInt()

    /** 0 → 1 over duration, decelerating. */
    fun easeInUnit(time: Int, duration: Int) = 1 - easeOutUnit(time, duration)

    /** 1 → 0 over duration, decelerating. */
    fun easeOutUnit(time: Int, duration: Int) = (1 - (time.toDouble() / duration).coerceIn(0.0, 1.0)).let { it * it }
}

typealias AnimationUtil = Interpolator
typealias FloatPoint = Rotation
typealias DisplayUtil = ScaleTracker
