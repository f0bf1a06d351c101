package app.core

import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos

class AdjacentPairs(private val origin: BlockPos) : (EnumFacing) -> Sequence<Pair<BlockPos, BlockPos>> {
    override fun invoke(t: EnumFacing): Sequence<Pair<BlockPos, BlockPos>> {
        // The facing that points back toward origin is removed. For a vertical t, all four
        // horizontals stay.
        val exclude = t.opposite
        val middleBase = origin.offset(t)

        // Pairs all share the same first position, one step from origin along t.
        return EnumFacing.HORIZONTALS.asSequence()
            .filter(NotFacingFilter(exclude))
            .map(FacingToPair(middleBase))
    }
}
