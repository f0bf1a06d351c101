/*
 * Classifies a block position as a hole. The cell and the two cells above it must be air, and the
 * blocks below and on four sides must all be surround-capable.
 */
package app.core

import net.minecraft.block.Block
import net.minecraft.entity.Entity
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos

object SurroundCheck {
    val checkOffsets = arrayOf(
        BlockPos(0, -1, 0),
        BlockPos(0, 0, -1),
        BlockPos(1, 0, 0),
        BlockPos(0, 0, 1),
        BlockPos(-1, 0, 0)
    )

    val sideOffsets = arrayOf(
        BlockPos(0, 0, -1),
        BlockPos(1, 0, 0),
        BlockPos(0, 0, 1),
        BlockPos(-1, 0, 0)
    )

    fun SafeContext.getSurroundTypeOf(entity: Entity): HoleType {
        return getSurroundType(entity.blockPos)
    }

    fun SafeContext.getSurroundType(pos: BlockPos): HoleType {
        // The block at pos and the two above it must be air; otherwise the result is NONE.
        if (world.getBlockState(pos).block != Blocks.AIR) return HoleType.NONE
        if (world.getBlockState(pos.x, pos.y + 1, pos.z).block != Blocks.AIR) return HoleType.NONE
        if (world.getBlockState(pos.x, pos.y + 2, pos.z).block != Blocks.AIR) return HoleType.NONE
        
        // The result starts as BEDROCK and drops to OBBY as soon as any valid non-bedrock block is
        // found. Any invalid block returns NONE immediately.
        var type = HoleType.BEDROCK
        for (offset in checkOffsets) {
            val block = world.getBlockState(pos.add(offset)).block
            if (!isValidSurround(block)) return HoleType.NONE
            if (block != Blocks.BEDROCK) type = HoleType.OBBY
        }
        return type
    }

    /**
     * Only bedrock, obsidian, ender chests and anvils count as valid surround blocks.
     */
    fun isValidSurround(block: Block): Boolean {
        return block == Blocks.BEDROCK || block == Blocks.OBSIDIAN || block == Blocks.ENDER_CHEST || block == Blocks.ANVIL
    }
}
