/*
 * A block position paired with one of its faces.
 */
package app.core

import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos

interface BlockSide {
    val pos: BlockPos
    val side: EnumFacing
}
