/*
 * Yields rescan candidates around a box: two blocks past its X and Z edges, and from one above its
 * top to two below its bottom. Only positions within 16 blocks of center are yielded.
 */
package app.core

import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockPos.MutableBlockPos

/** Yields positions around [bounds] that lie within range of [center], reusing [mutablePos]. */
fun holeSearchSequence(
    bounds: BoxBounds,
    center: BlockPos,
    mutablePos: MutableBlockPos,
): Sequence<MutableBlockPos> = sequence {
    for (x in (bounds.maxX + 2) downTo (bounds.minX - 2)) {
        for (y in (bounds.maxY + 1) downTo (bounds.minY - 2)) {
            for (z in (bounds.maxZ + 2) downTo (bounds.minZ - 2)) {
                val dx = x - center.x
                val dy = y - center.y
                val dz = z - center.z

                if ((dx * dx + dy * dy + dz * dz) > MAX_DISTANCE_SQ) {
                    continue
                }

                // Every yield is the same object, so consumers must copy what they keep.
                yield(mutablePos.setPos(x, y, z))
            }
        }
    }
}

/**
 * 16 squared.
 */
private const val MAX_DISTANCE_SQ = 256
