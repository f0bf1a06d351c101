package app.core

import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos

class RaytraceBlockFilter(private val anvilAndCrystal: Pair<BlockPos, BlockPos>) :
    (BlockPos, IBlockState) -> LookupResult {
    override fun invoke(rayTracePos: BlockPos, blockState: IBlockState): LookupResult {
        // The first position of the pair never counts as an obstruction.
        if (rayTracePos == anvilAndCrystal.first) return LookupResult.SKIP

        // Only non-air blocks that BlockUtils.isBlocking accepts stop the trace.
        return if (blockState.block != Blocks.AIR && BlockUtils.isBlocking(blockState)) {
            LookupResult.CALC
        } else {
            LookupResult.SKIP
        }
    }
}
