/*
 * Describes a block position together with its hole type, center, box and related positions, and
 * checks whether the column above it is clear of blocks. Equality and hashing use only origin, so
 * two infos at the same position are equal whatever their type.
 */
package app.core

import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import net.minecraft.world.World

class HoleInfo(
    val origin: BlockPos,
    val center: Vec3d,
    val boundingBox: AxisAlignedBB,
    val holePos: Array<BlockPos>,
    val surroundPos: Array<BlockPos>,
    val type: BlockType,
    private val flagged: Boolean
) {
    val hasHoleType = (type != BlockType.NONE)
    val isBedrock = (type == BlockType.BEDROCK)
    val isTwo = (type == BlockType.TWO)
    val isFour = (type == BlockType.FOUR)
    val isFlagged: Boolean
        get() {
            return flagged
        }

    /**
     * When origin.y and pos.y are both 64, maxY is 1.0 and the one-block box grows to two blocks
     * tall; when origin sits at or above pos.y + 2, the result is false.
     */
    fun canFitAt(world: World, pos: BlockPos): Boolean {
        // The space from the hole up to two blocks above pos must be free of blocks
        if (origin.y < pos.y + 2) {
            val maxY = pos.y + 2 - origin.y - 1.0
            return !world.collidesWithAnyBlock(boundingBox.expand(0.0, maxY, 0.0))
        }
        return false
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is HoleInfo && origin == other.origin
    }

    override fun hashCode(): Int {
        return origin.hashCode()
    }


    companion object HoleInfoFactory {
        private val EMPTY = emptyArray<BlockPos>()

        /**
         * Builds an unflagged hole of type NONE with empty position arrays, centered at the middle
         * of the block's bottom face.
         */
        fun createHole(pos: BlockPos): HoleInfo {
            return HoleInfo(
                pos,
                Vec3d(pos.x + 0.5, pos.y.toDouble(), pos.z + 0.5),
                AxisAlignedBB(pos),
                EMPTY,
                EMPTY,
                BlockType.NONE,
                false
            )
        }
    }
}
