package app.core

import net.minecraft.block.Block
import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks

object SurroundBlocks {
    /** Surround blocks, the only ones SurroundCalcFilter lets stop a damage ray. */
    val calcBlocks = CalcBlocks(setOf(Blocks.OBSIDIAN, Blocks.BEDROCK, Blocks.ENDER_CHEST, Blocks.ANVIL))

    class CalcBlocks(private val blocks: Set<Block>) {
        fun needsCalc(state: IBlockState) = state.block in blocks
    }
}
