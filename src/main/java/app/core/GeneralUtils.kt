package app.core

import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import net.minecraft.client.Minecraft
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos

/**
 * Returns true if the block at this position can be collided with
 */
@Suppress("Deprecation")fun BlockPos.isBlockCollidable() = Minecraft.getMinecraft().world?.getBlockState(this)?.block?.canCollideCheck(Minecraft.getMinecraft().world?.getBlockState(this), false)!!

/**
 * Returns the selection bounding box of the block at this position, grown slightly and offset by the render position
 */
 fun BlockPos.getRenderBoundingBox(): AxisAlignedBB {
    // grow(0.002) widens each side by 0.002, so a full 1x1x1 block box becomes 1.004 wide on every
    // axis.
    val bb = Minecraft.getMinecraft().world.getBlockState(this).getSelectedBoundingBox(Minecraft.getMinecraft().world, this).grow(0.002)
    // Subtracting the render position makes the box camera-relative: a box at x = 10 with
    // renderPosX 8.5 ends up at x = 1.5.
    return bb.offset(-Minecraft.getMinecraft().renderManager.getRenderPosX2(), -Minecraft.getMinecraft().renderManager.getRenderPosY2(), -Minecraft.getMinecraft().renderManager.getRenderPosZ2())
}

/**
 * Adds [runnable] to this list
 */
 fun MutableList<Runnable>.addRunnable(runnable: Runnable) {
    this.add(runnable)
}

/**
 * Launches [job] in a new coroutine in this [CoroutineScope] and returns the resulting [Job]
 */
 fun CoroutineScope.launchJob(suppressErrors: Boolean = true, job: () -> Unit): Job {
    return this.launch {
        // Exceptions thrown by job are caught by tryInvoke, so the coroutine still completes
        // normally and the returned Job does not fail from them.
        job::tryInvoke.invoke(suppressErrors)
    }
}

 fun IntArray.copyIntArray(): IntArray {
    return IntArray(size) { this[it] }
}

/**
 * Returns a new array with the same contents as this array
 */
 inline fun <reified T> Array<out T>.copyArray(): Array<T> {
    return Array(size) { this[it] }
}

/**
 * Negated version of [File.exists]
 */
 fun File.isMissingFile(): Boolean {
    return !exists()
}

/**
 * Returns true if block doesn't throw exception
 */
inline fun Any.tryInvokeOn(suppressErrors: Boolean = false, function: () -> Unit): Boolean {
    // Only Exception is caught, so Errors still propagate. Failures are printed by default here,
    // while tryInvoke stays silent by default.
    return try {
        function.invoke()
        true
    } catch (e: Exception) {
        if (!suppressErrors) {
            e.printStackTrace()
        }
        false
    }
}

/**
 * Returns true if there's no exception
 */
fun (() -> Unit).tryInvoke(suppressErrors: Boolean = true): Boolean {
    return try {
        this.invoke()
        true
    } catch (e: Exception) {
        if (!suppressErrors) {
            e.printStackTrace()
        }
        false
    }
}

/**
 * Returns true if this [Number] is >= 0
 */
fun <T : Number> T.isNonNegative() = toDouble() >= 0.0

/**
 * Returns true if this [Number] is < 0
 */
fun <T : Number> T.isNegative() = toDouble() < 0.0

fun Boolean.toInt(): Int {
    return if (this) 1 else 0
}

/**
 * Adds [element] if [predicate] holds for this collection
 */
inline fun <T> MutableCollection<T>.addIf(element: T, predicate: MutableCollection<T>.() -> Boolean) {
    // The predicate runs with this collection as its receiver, so it can check the current
    // contents, for example to skip duplicates.
    if (predicate()) {
        this.add(element)
    }
}

/**
 * Puts [key] and [value] if [predicate] holds for this map
 */
inline fun <T, U> MutableMap<T, U>.putIf(key: T, value: U, predicate: MutableMap<T, U>.() -> Boolean) {
    if (predicate()) {
        this[key] = value
    }
}
