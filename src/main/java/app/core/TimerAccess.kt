/*
 * Reads and writes Minecraft's private game timer through mixin accessor casts, and provides
 * helpers for synchronized sorted maps.
 */
package app.core

import com.client.epsilon.mixin.mixins.accessor.misc.AccessorMinecraft
import com.client.epsilon.mixin.mixins.accessor.misc.AccessorTimer
import java.util.Collections
import java.util.NavigableMap
import java.util.TreeMap
import net.minecraft.client.Minecraft
import net.minecraft.util.Timer

fun getTimer(mc: Minecraft): Timer = (mc as AccessorMinecraft).getTimer()

/** Milliseconds per game tick; 50 is 20 TPS. */
fun getTimerTickLength(timer: Timer): Float = (timer as AccessorTimer).getTickLength()

/**
 * Lowering the length speeds ticks up: 25 ms per tick gives 40 TPS.
 */
fun setTimerTickLength(timer: Timer, length: Float) = (timer as AccessorTimer).setTickLength(length)

/** Synchronized on itself, so synchronized(map) blocks guard it too. */
fun <K, V> wrap(map: TreeMap<K, V>): NavigableMap<K, V> = Collections.synchronizedNavigableMap(map)

/**
 * Gives null for an empty map, since firstEntry returns null there.
 */
fun <K, V> firstValue(map: NavigableMap<K, V>): V? = map.firstEntry()?.value
