/*
 * Represents a set of the twelve edges of a box as bits 0 to 11 of an int. The work is done by
 * static helpers that take the raw int as self and return raw ints, while an instance only wraps
 * one int for equals, hashCode and toString. The face masks and ALL are built from the edge bits
 * with union as the class loads, and the OutlineSource held in Companion hands NONE, the faces and
 * ALL to SideMask. toOutlineFlags checks each of the twelve edges in turn and ORs in the matching
 * EdgeFlags flag.
 */
package app.core;

import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;

@JvmInline
public final class BoxOutlineMask {
    /**
     * The edge bits this object wraps; equals, hashCode and toString all read it.
     */
    private final int mask;

    private BoxOutlineMask(int mask) {
        this.mask = mask;
    }

    public static final BoxOutlineMask of(int mask) {
        return new BoxOutlineMask(mask);
    }

    /**
     * True only for the mask with no edge set, which is the value NONE holds.
     */
    public static final boolean isEmpty(int self) {
        return self == 0;
    }

    public final int toInt() {
        return this.mask;
    }

    public final int getMask() {
        return this.mask;
    }

    /**
     * Set union by bitwise OR, so argument order does not matter and repeating it changes nothing:
     * union(15, 240) is 255, the down and up faces together.
     */
    public static final int union(int self, int other) {
        return wrap(other | self);
    }

    // Same as union.
    public static final int combine(int self, int other) {
        return union(self, other);
    }

    /**
     * Clears from self every bit set in subtract; bits of subtract absent from self are ignored.
     * Removing EDGE_DOWN_NORTH (1) from FACE_DOWN (15) gives 14.
     */
    public static final int subtract(int self, int subtract) {
        return wrap((~subtract) & self);
    }

    /**
     * True when subset has no bit outside self, so an empty subset is contained in any mask;
     * contains(15, 1) is true while contains(1, 15) is false.
     */
    public static final boolean contains(int self, int subset) {
        return (subset & (~self)) == 0;
    }

    // Maps every box edge bit that is set to the matching edge flag.
    public static final int toOutlineFlags(int self) {
        // Starts from EdgeFlags NONE and ORs in one flag per set edge, so a mask with no edges
        // yields NONE and bits above 11 are never looked at.
        int d = EdgeFlags.Companion.getNONE();
        if (contains(self, EDGE_DOWN_NORTH)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getDOWN_NORTH());
        }
        if (contains(self, EDGE_DOWN_SOUTH)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getDOWN_SOUTH());
        }
        if (contains(self, EDGE_DOWN_WEST)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getDOWN_WEST());
        }
        if (contains(self, EDGE_DOWN_EAST)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getDOWN_EAST());
        }
        if (contains(self, EDGE_UP_NORTH)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getUP_NORTH());
        }
        if (contains(self, EDGE_UP_SOUTH)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getUP_SOUTH());
        }
        if (contains(self, EDGE_UP_WEST)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getUP_WEST());
        }
        if (contains(self, EDGE_UP_EAST)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getUP_EAST());
        }
        if (contains(self, EDGE_NORTH_WEST)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getNORTH_WEST());
        }
        if (contains(self, EDGE_NORTH_EAST)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getNORTH_EAST());
        }
        if (contains(self, EDGE_SOUTH_WEST)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getSOUTH_WEST());
        }
        if (contains(self, EDGE_SOUTH_EAST)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getSOUTH_EAST());
        }
        return d;
    }

    public static String describe(int self) {
        return "BoxOutlineMask(mask=" + self + ")";
    }

    @Override
    public int hashCode() {
        return hashOf(this.mask);
    }

    @Override
    public boolean equals(Object other) {
        return equalsMask(this.mask, other);
    }

    @Override
    public String toString() {
        return describe(this.mask);
    }

    /**
     * Integer.hashCode returns the int itself, so the hash is the mask value and agrees with
     * equalsMask.
     */
    public static int hashOf(int mask) {
        return Integer.hashCode(mask);
    }

    /**
     * Equal only to another BoxOutlineMask wrapping the same int; a SideMask or Integer with the
     * same bits is not equal.
     */
    public static boolean equalsMask(int self, Object other) {
        if (!(other instanceof BoxOutlineMask)) return false;
        return self == ((BoxOutlineMask) other).toInt();
    }

    public static final boolean sameMask(int self, int other) {
        return self == other;
    }

    private static int wrap(int mask) {
        return mask;
    }

    // One bit per box edge
    private static final int EDGE_DOWN_NORTH = wrap(1 << 0);
    private static final int EDGE_DOWN_SOUTH = wrap(1 << 1);
    private static final int EDGE_DOWN_WEST = wrap(1 << 2);
    private static final int EDGE_DOWN_EAST = wrap(1 << 3);
    private static final int EDGE_UP_NORTH = wrap(1 << 4);
    private static final int EDGE_UP_SOUTH = wrap(1 << 5);
    private static final int EDGE_UP_WEST = wrap(1 << 6);
    private static final int EDGE_UP_EAST = wrap(1 << 7);
    private static final int EDGE_NORTH_WEST = wrap(1 << 8);
    private static final int EDGE_NORTH_EAST = wrap(1 << 9);
    private static final int EDGE_SOUTH_WEST = wrap(1 << 10);
    private static final int EDGE_SOUTH_EAST = wrap(1 << 11);

    private static final int NONE = wrap(0);
    /**
     * Each face is four edges, and every edge lies in exactly two faces, e.g. EDGE_DOWN_NORTH is in FACE_DOWN
     * and FACE_NORTH.
     */
    private static final int FACE_DOWN = union(union(union(EDGE_DOWN_NORTH, EDGE_DOWN_SOUTH), EDGE_DOWN_WEST), EDGE_DOWN_EAST);
    private static final int FACE_UP = union(union(union(EDGE_UP_NORTH, EDGE_UP_SOUTH), EDGE_UP_WEST), EDGE_UP_EAST);
    /**
     * Takes the north edge of the down and up faces plus the two vertical north edges: 1 + 16 +
     * 256 + 512 = 785.
     */
    private static final int FACE_NORTH = union(union(union(EDGE_DOWN_NORTH, EDGE_UP_NORTH), EDGE_NORTH_WEST), EDGE_NORTH_EAST);
    private static final int FACE_SOUTH = union(union(union(EDGE_DOWN_SOUTH, EDGE_UP_SOUTH), EDGE_SOUTH_WEST), EDGE_SOUTH_EAST);
    private static final int FACE_WEST = union(union(union(EDGE_DOWN_WEST, EDGE_UP_WEST), EDGE_NORTH_WEST), EDGE_SOUTH_WEST);
    private static final int FACE_EAST = union(union(union(EDGE_DOWN_EAST, EDGE_UP_EAST), EDGE_NORTH_EAST), EDGE_SOUTH_EAST);
    /**
     * The six faces together cover each of the twelve edge bits, so ALL is 4095, with bits 0 to 11
     * set.
     */
    private static final int ALL = union(union(union(union(union(FACE_DOWN, FACE_UP), FACE_NORTH), FACE_SOUTH), FACE_WEST), FACE_EAST);

    @NotNull
    public static final OutlineSource Companion = new OutlineSource(null);

    /** Reads the private constants for SideMask. */
    public static final class OutlineSource {
        /**
         * Package-private and ignores its argument, so only code in app.core can create another
         * instance.
         */
        OutlineSource(Object marker) {}
        public int getNONE() { return NONE; }
        public int getFACE_DOWN() { return FACE_DOWN; }
        public int getFACE_UP() { return FACE_UP; }
        public int getFACE_NORTH() { return FACE_NORTH; }
        public int getFACE_SOUTH() { return FACE_SOUTH; }
        public int getFACE_WEST() { return FACE_WEST; }
        public int getFACE_EAST() { return FACE_EAST; }
        public int getALL() { return ALL; }
    }
}
