/*
 * Before every tick, with a world present, expired entries are dropped and the timer takes the
 * ratio from firstValue(cache); with no world the cache is cleared and, if an override had been
 * applied, the timer goes back to 50 ms. tickCount advances after every tick, and entry expiries
 * are measured against it. addToCache writes through the same synchronized(cache) guard as the
 * flush.
 */
package app.core

import java.util.NavigableMap
import java.util.TreeMap
import java.util.function.Consumer

import net.minecraft.client.Minecraft

/**
 * Keeps timer tick length overrides per module and applies the active one every tick
 */
object TickCache {
    private val cache: NavigableMap<Module, TickLengthOverride> = wrap(TreeMap())
    private var pendingReset = false
    var tickCount = Int.MIN_VALUE
    var currentTickLength = 50f
        private set

    /**
     * Removes this module from the cache
     */
    fun Module.removeFromCache() {
        cache.remove(this)
    }

    fun Module.addToCache(ratio: Float, ticks: Int = 1) {
        withWorld(CacheAddTask(this, ratio, ticks))
    }

    init {
        with(EventManager) {
            register(this@TickCache, RunTickPreEvent::class.java, Int.MAX_VALUE, true, Consumer(::onPreTick))
            register(this@TickCache, RunTickPostEvent::class.java, Int.MAX_VALUE, true, Consumer(::onPostTick))
        }
    }

    private fun onPreTick(it: RunTickPreEvent) {
        withWorld(CacheFlushAction)
            ?: run {
                cache.clear()
                if (pendingReset) {
                    setTimerTickLength(getTimer(Minecraft.getMinecraft()), 50f)
                    pendingReset = false
                }
            }

        currentTickLength = getTimerTickLength(getTimer(Minecraft.getMinecraft()))
    }

    private fun onPostTick(it: RunTickPostEvent) {
        tickCount++
    }

    private object CacheFlushAction : (SafeContext) -> Unit? {
        /**
         * An entry expires once tickCount passes its amount: added at tickCount 10 with ticks 1,
         * the amount is 12, so the entry is removed at tickCount 13.
         */
        private fun isExpired(pair: TickLengthOverride) = pair.amount < TickCache.tickCount

        /**
         * pendingReset is set only when an override was applied, so the no-world path knows to
         * restore 50 ms.
         */
        override fun invoke(context: SafeContext) = synchronized(cache) {
            cache.values.removeIf(::isExpired)
            firstValue(cache)?.let { setTimerTickLength(getTimer(context.mc), it.ratio) }
        }?.also { pendingReset = true }
    }

    private class CacheAddTask(
        val module: Module,
        val ratio: Float,
        val ticks: Int
    ) : (SafeContext) -> Unit? {
        private fun expiresSoon(pair: TickLengthOverride) = pair.amount in tickCount..(tickCount + 3)

        /**
         * Skips the update while the module's entry expires within tickCount..tickCount+3
         * (tickCount 10, amount 12: skipped); otherwise it replaces the entry.
         */
        override fun invoke(context: SafeContext): Unit? = synchronized(cache) {
            cache[module]
        }?.takeIf(::expiresSoon)?.let {
            return null
        } ?: synchronized(cache) {
            cache.put(module, TickLengthOverride(ratio, tickCount + ticks + 1))
            // Expiry and the reset to 50 ms are left to onPreTick.
            Unit
        }
    }
}
