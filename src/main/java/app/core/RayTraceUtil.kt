package app.core

import kotlin.math.abs
import kotlin.math.floor
import net.minecraft.block.state.IBlockState
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World

enum class LookupResult { CALC, SKIP }

object RayTraceUtil {
    /**
     * Walks the blocks between [from] and (x, y, z), at most [maxSteps] of them, and is true once
     * [filter] answers CALC for one. [pos] is reused for every block.
     */
    fun isRayBlocked(
        world: World, from: Vec3d, x: Double, y: Double, z: Double, maxSteps: Int,
        pos: BlockPos.MutableBlockPos, filter: (BlockPos, IBlockState) -> LookupResult
    ): Boolean {
        val dx = x - from.x
        val dy = y - from.y
        val dz = z - from.z
        var bx = floor(from.x).toInt()
        var by = floor(from.y).toInt()
        var bz = floor(from.z).toInt()
        val ex = floor(x).toInt()
        val ey = floor(y).toInt()
        val ez = floor(z).toInt()
        // Ray fraction per block along each axis, and the fraction at the next boundary.
        val sx = if (dx > 0) 1 else -1
        val sy = if (dy > 0) 1 else -1
        val sz = if (dz > 0) 1 else -1
        val tdx = if (dx != 0.0) abs(1.0 / dx) else Double.MAX_VALUE
        val tdy = if (dy != 0.0) abs(1.0 / dy) else Double.MAX_VALUE
        val tdz = if (dz != 0.0) abs(1.0 / dz) else Double.MAX_VALUE
        var tx = if (dx != 0.0) (if (dx > 0) bx + 1 - from.x else from.x - bx) * tdx else Double.MAX_VALUE
        var ty = if (dy != 0.0) (if (dy > 0) by + 1 - from.y else from.y - by) * tdy else Double.MAX_VALUE
        var tz = if (dz != 0.0) (if (dz > 0) bz + 1 - from.z else from.z - bz) * tdz else Double.MAX_VALUE
        var steps = 0
        while (true) {
            pos.setPos(bx, by, bz)
            if (filter(pos, world.getBlockState(pos)) == LookupResult.CALC) return true
            if (bx == ex && by == ey && bz == ez || ++steps > maxSteps) return false
            if (tx <= ty && tx <= tz) {
                if (tx > 1.0) return false
                bx += sx; tx += tdx
            } else if (ty <= tz) {
                if (ty > 1.0) return false
                by += sy; ty += tdy
            } else {
                if (tz > 1.0) return false
                bz += sz; tz += tdz
            }
        }
    }
}
