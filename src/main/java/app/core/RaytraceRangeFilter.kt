package app.core

import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockPos.MutableBlockPos
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World

class RaytraceRangeFilter(
    private val origin: BlockPos, private val range: Float,
    private val context: SafeContext, private val eyePos: Vec3d,
    private val mutablePos: MutableBlockPos
) : (Pair<BlockPos, BlockPos>) -> Boolean {
    override fun invoke(it: Pair<BlockPos, BlockPos>): Boolean {
        // This is a squared distance to the second position, so range is in squared blocks too.
        val distance = origin.distanceSq(it.second)
        // Positions within 3 blocks skip the raytrace check
        return distance <= range && (distance <= 9.0
                || !RayTraceUtil.isRayBlocked(
            context.world, eyePos,
            it.second.x + 0.5, it.second.y + 2.7, it.second.z + 0.5,
            20, mutablePos,
            RaytraceBlockFilter(it)
        ))
    }
}
