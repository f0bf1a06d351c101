/*
 * Holds a box to draw together with its colour and an integer side mask, with shorthand
 * constructors that default the colour to opaque white and the mask to 63.
 */
package app.core

import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos

data class BoxRenderInfo(
    val box: AxisAlignedBB,
    val color: ArgbColor,
    val sides: Int
) {
    /**
     * The value 63 sets the six low bits, which match the six face flag values used by
     * SphereShape.
     */
    constructor(box: AxisAlignedBB) : this(box, ArgbColor.rgb(255, 255, 255), 63)
    constructor(box: AxisAlignedBB, color: ArgbColor) : this(box, color, 63)
    constructor(pos: BlockPos) : this(AxisAlignedBB(pos))
    constructor(pos: BlockPos, color: ArgbColor) : this(AxisAlignedBB(pos), color, 63)
    constructor(pos: BlockPos, color: ArgbColor, sides: Int) : this(AxisAlignedBB(pos), color, sides)

    override fun toString(): String = "Info(box=$box, color=$color, sides=$sides)"
}
