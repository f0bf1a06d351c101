package app.core

import kotlin.reflect.KProperty

class GenerationLazy<T>(private val computation: () -> T) {
    companion object {
        private var generation = 0
        private val instances: ArrayList<GenerationLazy<*>> = ArrayList()
        private val timer = DelayTimer(TimeUnits.SECONDS)

        @JvmStatic
        fun setGeneration(gen: Int) { generation = gen }

        private fun onTick(it: TickEvent) {
            // Bumped every tick, so each instance recomputes at most once per tick.
            generation++
            if (timer.isElapsed(1L)) {
                // When the timer reports a second elapsed, the counter restarts at 0 and every
                // instance drops its cached value.
                generation = 0
                for (instance in instances) instance.invalidate()
            }
        }

        init {
            register<TickEvent>(0, true, ::onTick)
        }
    }

    init {
        // Instances are added here and never removed from the list.
        instances += this
    }

    private var cachedValue: T? = null
    private var cachedGeneration = 0

    fun get(): T = getChecked()

    fun getChecked(): T {
        return if (cachedGeneration == generation) getCached() else recompute()
    }

    fun getCached(): T = cachedValue ?: recompute()

    fun recompute(): T {
        val value = computation()
        cachedValue = value
        cachedGeneration = generation
        return value
    }

    fun invalidate() { cachedValue = null }

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = getChecked()
}
