/*
 * Carries the block position together with its state before and after a change, as a world change
 * event.
 */
package app.core

import net.minecraft.block.state.IBlockState
import net.minecraft.util.math.BlockPos

class BlockStateChangeEvent(
    val pos: BlockPos,
    val oldState: IBlockState,
    val newState: IBlockState
): WorldChangeEvent()
