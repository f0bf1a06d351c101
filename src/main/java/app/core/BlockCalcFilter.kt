/*
 * Classifies a block for ray tracing: non-air blocks that BlockUtils deems resistant return CALC,
 * and every other block, air included, returns SKIP.
 */
package app.core

import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos

internal object BlockCalcFilter : (BlockPos, IBlockState) -> LookupResult {
    override fun invoke(pos: BlockPos, blockState: IBlockState): LookupResult {
        return if (blockState.block != Blocks.AIR && BlockUtils.isResistant(blockState)) {
            LookupResult.CALC
        } else LookupResult.SKIP
    }
}
