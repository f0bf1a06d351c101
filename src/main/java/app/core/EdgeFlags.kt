/*
 * Gives each of twelve box edges its own Int bit and makes each face the OR of its four edges, so
 * edge sets combine as plain bits.
 */
package app.core

/** Twelve box edges as int bits, in BoxOutlineMask's edge order; a face is its four edges. */
class EdgeFlags {
    companion object {
        val NONE = 0
        val DOWN_NORTH = 1
        val DOWN_SOUTH = 1 shl 1
        val DOWN_WEST = 1 shl 2
        val DOWN_EAST = 1 shl 3
        val UP_NORTH = 1 shl 4
        val UP_SOUTH = 1 shl 5
        val UP_WEST = 1 shl 6
        val UP_EAST = 1 shl 7
        val NORTH_WEST = 1 shl 8
        val NORTH_EAST = 1 shl 9
        val SOUTH_WEST = 1 shl 10
        val SOUTH_EAST = 1 shl 11
        /**
         * Bits 0..3, so DOWN is 0b1111 = 15.
         */
        val DOWN = DOWN_NORTH or DOWN_SOUTH or DOWN_WEST or DOWN_EAST
        val UP = UP_NORTH or UP_SOUTH or UP_WEST or UP_EAST
        /**
         * A side face mixes top, bottom and vertical edges: 1 + 16 + 256 + 512 = 785.
         */
        val NORTH = DOWN_NORTH or UP_NORTH or NORTH_WEST or NORTH_EAST
        val SOUTH = DOWN_SOUTH or UP_SOUTH or SOUTH_WEST or SOUTH_EAST
        val WEST = DOWN_WEST or UP_WEST or NORTH_WEST or SOUTH_WEST
        val EAST = DOWN_EAST or UP_EAST or NORTH_EAST or SOUTH_EAST

        /**
         * union and combine both return the bitwise OR; DOWN_NORTH (1) with UP_NORTH (16) gives
         * 17, and repeating a bit changes nothing.
         */
        @JvmStatic
        fun union(self: Int, other: Int) = self or other

        @JvmStatic
        fun combine(self: Int, other: Int) = self or other
    }
}
