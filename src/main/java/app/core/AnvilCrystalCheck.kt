package app.core

import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

class AnvilCrystalCheck(private val context: SafeContext) :
    (Pair<BlockPos, BlockPos>) -> Boolean {
    override fun invoke(positions: Pair<BlockPos, BlockPos>): Boolean {
        val anvilPos = positions.first
        val crystalPos = positions.second
        // Bedrock at the first position rejects the pair. canPlaceCrystal is then never called
        // because of the short-circuit.
        return context.world.getBlockState(anvilPos).block != Blocks.BEDROCK
                && BlockUtils.canPlaceCrystal(context, crystalPos)
    }
}
