package app.core

import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos

class BlockFilter(private val origin: BlockPos) : (BlockPos, IBlockState) -> LookupResult {
    override fun invoke(rayTracePos: BlockPos, blockState: IBlockState): LookupResult {
        // The origin block itself is never reported as an obstruction, whatever its state.
        if (rayTracePos == origin) return LookupResult.SKIP

        // Only non-air blocks that BlockUtils.isBlocking accepts stop the trace.
        return if (blockState.block != Blocks.AIR && BlockUtils.isBlocking(blockState)) {
            LookupResult.CALC
        } else {
            LookupResult.SKIP
        }
    }
}
