package app.core

import net.minecraft.util.math.BlockPos

class WithinRangeFilter(private val center: BlockPos, private val range: Float) :
    (Pair<BlockPos, BlockPos>) -> Boolean {
    /**
     * distanceSq is squared, so range 16 means 4 blocks. Only the first position is checked.
     */
    override fun invoke(it: Pair<BlockPos, BlockPos>): Boolean = center.distanceSq(it.first) <= range
}
