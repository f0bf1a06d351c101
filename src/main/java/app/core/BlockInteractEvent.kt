/*
 * A block interaction at a position and side that always uses the main hand.
 */
package app.core

import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos

class BlockInteractEvent(pos: BlockPos, side: EnumFacing) :
    BlockInteraction(pos, side, EnumHand.MAIN_HAND)
