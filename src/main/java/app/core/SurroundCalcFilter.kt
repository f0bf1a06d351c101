/*
 * Marks a block state CALC for damage lookups only when it is non-air and in
 * SurroundBlocks.calcBlocks; every other state is SKIP.
 */
package app.core

import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos

object SurroundCalcFilter : (BlockPos, IBlockState) -> LookupResult {
    override operator fun invoke(pos: BlockPos, blockState: IBlockState): LookupResult {
        return if (blockState.block != Blocks.AIR && SurroundBlocks.calcBlocks.needsCalc(blockState)) LookupResult.CALC else LookupResult.SKIP
    }
}
