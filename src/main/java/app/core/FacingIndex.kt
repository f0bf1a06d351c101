/*
 * Maps each EnumFacing to an integer side index by returning the matching SideMask constant, and
 * also exposes those constants, including FIRST and LAST, as read-only properties. Each getter
 * reads SideMask on every access instead of storing a copy.
 */
package app.core

import net.minecraft.util.EnumFacing

object FacingIndex {
    val indexFirst: Int get() = SideMask.FIRST
    val indexDown: Int get() = SideMask.DOWN
    val indexUp: Int get() = SideMask.UP
    val indexNorth: Int get() = SideMask.NORTH
    val indexSouth: Int get() = SideMask.SOUTH
    val indexWest: Int get() = SideMask.WEST
    val indexEast: Int get() = SideMask.EAST
    val indexLast: Int get() = SideMask.LAST

    /**
     * The when covers all six facings, so it needs no else branch.
     */
    fun EnumFacing.indexOf(): Int {
        return when (this) {
            EnumFacing.DOWN -> indexDown
            EnumFacing.UP -> indexUp
            EnumFacing.NORTH -> indexNorth
            EnumFacing.SOUTH -> indexSouth
            EnumFacing.WEST -> indexWest
            EnumFacing.EAST -> indexEast
        }
    }
}
