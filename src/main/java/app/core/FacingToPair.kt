package app.core

import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos

class FacingToPair(private val origin: BlockPos) : (EnumFacing) -> Pair<BlockPos, BlockPos> {
    /**
     * Second is one step along t and one block down, e.g. (0,64,0) with EAST gives (1,63,0).
     */
    override fun invoke(t: EnumFacing): Pair<BlockPos, BlockPos> = Pair(origin, origin.offset(t).down())
}
