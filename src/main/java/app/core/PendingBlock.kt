/*
 * Records a block side that an owner module wants placed, with a deadline fixed when it is built.
 */
package app.core

import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos

class PendingBlock(
    val owner: Module,
    override val pos: BlockPos,
    override val side: EnumFacing,
    val delay: Long
) : BlockSide {
    val startTime = System.currentTimeMillis()
    /**
     * Computed once, so a delay of 500 gives a deadline 500 ms after construction.
     */
    val endTime = startTime + delay
    var placed = false
    var confirmed = false
}
