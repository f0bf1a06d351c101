/*
 * Represents a set of the six sides of a box as bits 0 to 5 of an int, in the same raw-int static
 * style as BoxOutlineMask. Besides union, subtract and contains, it converts a side set three
 * ways: toOutlineFlags maps each side to its EdgeFlags flag, and toBoxMask ORs together the faces
 * of the set sides. complement starts from all twelve edges and removes the face of every side not
 * set. The two edge conversions read face masks through BoxOutlineMask.Companion, so they follow
 * its face definitions.
 */
package app.core;

import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;

@JvmInline
public final class SideMask {
    private final int mask;

    private SideMask(int mask) {
        this.mask = mask;
    }

    public static final SideMask of(int mask) {
        return new SideMask(mask);
    }

    public final int toInt() {
        return this.mask;
    }

    public final int getMask() {
        return this.mask;
    }

    public static final boolean isEmpty(int self) {
        return self == 0;
    }

    /**
     * Bitwise OR: union(DOWN, UP) is 3.
     */
    public static final int union(int self, int other) {
        return wrap(other | self);
    }

    /**
     * Clears the sides in subtract: subtract(63, DOWN) is 62.
     */
    public static final int subtract(int self, int subtract) {
        return wrap((~subtract) & self);
    }

    /**
     * True when other has no side outside self; each conversion below calls it with a single side
     * bit.
     */
    public static final boolean contains(int self, int other) {
        return (other & (~self)) == 0;
    }

    public static final int toOutlineFlags(int self) {
        // Starts from EdgeFlags NONE, so a mask with no sides yields no flags.
        int d = EdgeFlags.Companion.getNONE();
        if (contains(self, DOWN)) d = EdgeFlags.combine(d, EdgeFlags.Companion.getDOWN());
        if (contains(self, UP)) d = EdgeFlags.combine(d, EdgeFlags.Companion.getUP());
        if (contains(self, NORTH)) d = EdgeFlags.combine(d, EdgeFlags.Companion.getNORTH());
        if (contains(self, SOUTH)) d = EdgeFlags.combine(d, EdgeFlags.Companion.getSOUTH());
        if (contains(self, WEST)) d = EdgeFlags.combine(d, EdgeFlags.Companion.getWEST());
        if (contains(self, EAST)) d = EdgeFlags.combine(d, EdgeFlags.Companion.getEAST());
        return d;
    }

    /**
     * Union of the faces of every set side, so an edge is kept if either of its faces is set.
     * DOWN|NORTH gives FACE_DOWN plus FACE_NORTH, which is seven edges because EDGE_DOWN_NORTH is in both.
     */
    public static final int toBoxMask(int self) {
        // DOWN|NORTH (5) gives 15 | 785 = 799. An empty side set gives 0, and ALL gives all twelve
        // edges.
        int d = BoxOutlineMask.Companion.getNONE();
        if (contains(self, DOWN)) d = BoxOutlineMask.combine(d, BoxOutlineMask.Companion.getFACE_DOWN());
        if (contains(self, UP)) d = BoxOutlineMask.combine(d, BoxOutlineMask.Companion.getFACE_UP());
        if (contains(self, NORTH)) d = BoxOutlineMask.combine(d, BoxOutlineMask.Companion.getFACE_NORTH());
        if (contains(self, SOUTH)) d = BoxOutlineMask.combine(d, BoxOutlineMask.Companion.getFACE_SOUTH());
        if (contains(self, WEST)) d = BoxOutlineMask.combine(d, BoxOutlineMask.Companion.getFACE_WEST());
        if (contains(self, EAST)) d = BoxOutlineMask.combine(d, BoxOutlineMask.Companion.getFACE_EAST());
        return d;
    }

    /**
     * Keeps only edges whose two faces both belong to set sides. DOWN|NORTH leaves EDGE_DOWN_NORTH alone, a
     * single side leaves no edges, and ALL keeps all twelve.
     */
    public static final int complement(int self) {
        // Each subtraction only clears bits, so the order of the six checks does not change the
        // result. With no side set, all six faces are removed and the result is 0.
        int d = BoxOutlineMask.Companion.getALL();
        if (!contains(self, DOWN)) d = BoxOutlineMask.subtract(d, BoxOutlineMask.Companion.getFACE_DOWN());
        if (!contains(self, UP)) d = BoxOutlineMask.subtract(d, BoxOutlineMask.Companion.getFACE_UP());
        if (!contains(self, NORTH)) d = BoxOutlineMask.subtract(d, BoxOutlineMask.Companion.getFACE_NORTH());
        if (!contains(self, SOUTH)) d = BoxOutlineMask.subtract(d, BoxOutlineMask.Companion.getFACE_SOUTH());
        if (!contains(self, WEST)) d = BoxOutlineMask.subtract(d, BoxOutlineMask.Companion.getFACE_WEST());
        if (!contains(self, EAST)) d = BoxOutlineMask.subtract(d, BoxOutlineMask.Companion.getFACE_EAST());
        return d;
    }

    public static String describe(int self) {
        return "SideMask(mask=" + self + ")";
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

    public static int hashOf(int mask) {
        return Integer.hashCode(mask);
    }

    /**
     * Equal only to another SideMask holding the same int.
     */
    public static boolean equalsMask(int self, Object other) {
        if (!(other instanceof SideMask)) return false;
        return self == ((SideMask) other).toInt();
    }

    public static final boolean sameMask(int self, int other) {
        return self == other;
    }

    private static int wrap(int mask) {
        return mask;
    }

    private static final int NONE = wrap(0);
    /**
     * Bit order is DOWN, UP, NORTH, SOUTH, WEST, EAST, and FIRST and LAST name its lowest and
     * highest bits.
     */
    public static final int DOWN = wrap(1 << 0);
    public static final int UP = wrap(1 << 1);
    public static final int NORTH = wrap(1 << 2);
    public static final int SOUTH = wrap(1 << 3);
    public static final int WEST = wrap(1 << 4);
    public static final int EAST = wrap(1 << 5);
    /**
     * (1 << 6) - 1 is 63, the six side bits.
     */
    private static final int ALL = wrap((1 << 6) - 1);
    public static final int FIRST = DOWN;
    public static final int LAST = EAST;

    @NotNull
    public static final SideSource Companion = new SideSource(null);

    /**
     * Declares no getters, so NONE and ALL stay private to this class; the constructor ignores its
     * argument.
     */
    public static final class SideSource {
        SideSource(Object marker) {}
    }
}
