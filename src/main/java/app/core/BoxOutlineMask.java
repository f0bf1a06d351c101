package app.core;

import kotlin.jvm.JvmInline;

import org.jetbrains.annotations.NotNull;

/**
 * Twelve-bit set of box edges, one bit per edge; the static methods take the raw int as self.
 */
@JvmInline
public final class BoxOutlineMask {
    private final int mask;

    private BoxOutlineMask(int mask) {
        this.mask = mask;
    }

    public static final BoxOutlineMask of(int mask) {
        return new BoxOutlineMask(mask);
    }

    /**
     * Zero means no edges are set.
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

    public static final int union(int self, int other) {
        return wrap(other | self);
    }

    // Same as union.
    public static final int combine(int self, int other) {
        return union(self, other);
    }

    /**
     * Clears every bit of subtract from self and ignores bits found only in subtract, e.g.
     * subtract(0b0110, 0b0011) is 0b0100.
     */
    public static final int subtract(int self, int subtract) {
        return wrap((~subtract) & self);
    }

    /**
     * True when subset has no bit outside self, so an empty subset is always contained and
     * contains(self, self) holds.
     */
    public static final boolean contains(int self, int subset) {
        return (subset & (~self)) == 0;
    }

    // Maps every box edge bit that is set to the matching edge flag.
    public static final int toOutlineFlags(int self) {
        // Each edge bit is tested on its own, so bits above the twelfth add nothing to the result.
        int d = EdgeFlags.Companion.getNONE();
        if (contains(self, EDGE_1)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getDOWN_NORTH());
        }
        if (contains(self, EDGE_2)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getDOWN_SOUTH());
        }
        if (contains(self, EDGE_3)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getDOWN_WEST());
        }
        if (contains(self, EDGE_4)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getDOWN_EAST());
        }
        if (contains(self, EDGE_5)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getUP_NORTH());
        }
        if (contains(self, EDGE_6)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getUP_SOUTH());
        }
        if (contains(self, EDGE_7)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getUP_WEST());
        }
        if (contains(self, EDGE_8)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getUP_EAST());
        }
        if (contains(self, EDGE_9)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getNORTH_WEST());
        }
        if (contains(self, EDGE_10)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getNORTH_EAST());
        }
        if (contains(self, EDGE_11)) {
            d = EdgeFlags.union(d, EdgeFlags.Companion.getSOUTH_WEST());
        }
        if (contains(self, EDGE_12)) {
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

    public static int hashOf(int mask) {
        return Integer.hashCode(mask);
    }

    /**
     * Only a boxed BoxOutlineMask can be equal; an Integer with the same value is not.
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
    private static final int EDGE_1 = wrap(1 << 0);
    private static final int EDGE_2 = wrap(1 << 1);
    private static final int EDGE_3 = wrap(1 << 2);
    private static final int EDGE_4 = wrap(1 << 3);
    private static final int EDGE_5 = wrap(1 << 4);
    private static final int EDGE_6 = wrap(1 << 5);
    private static final int EDGE_7 = wrap(1 << 6);
    private static final int EDGE_8 = wrap(1 << 7);
    private static final int EDGE_9 = wrap(1 << 8);
    private static final int EDGE_10 = wrap(1 << 9);
    private static final int EDGE_11 = wrap(1 << 10);
    private static final int EDGE_12 = wrap(1 << 11);

    private static final int NONE = wrap(0);
    /**
     * Each face is four edges, and every edge lies in exactly two faces, e.g. EDGE_1 is in FACE_A
     * and FACE_C.
     */
    private static final int FACE_A = union(union(union(EDGE_1, EDGE_2), EDGE_3), EDGE_4);
    private static final int FACE_B = union(union(union(EDGE_5, EDGE_6), EDGE_7), EDGE_8);
    private static final int FACE_C = union(union(union(EDGE_1, EDGE_5), EDGE_9), EDGE_10);
    private static final int FACE_D = union(union(union(EDGE_2, EDGE_6), EDGE_11), EDGE_12);
    private static final int FACE_E = union(union(union(EDGE_3, EDGE_7), EDGE_9), EDGE_11);
    private static final int FACE_F = union(union(union(EDGE_4, EDGE_8), EDGE_10), EDGE_12);
    /**
     * All twelve edge bits, which is 0xFFF.
     */
    private static final int ALL = union(union(union(union(union(FACE_A, FACE_B), FACE_C), FACE_D), FACE_E), FACE_F);

    @NotNull
    public static final OutlineSource Companion = new OutlineSource(null);

    /** Reads the private constants for SideMask. */
    public static final class OutlineSource {
        OutlineSource(Object marker) {}
        public int getNONE() { return NONE; }
        public int getFACE_A() { return FACE_A; }
        public int getFACE_B() { return FACE_B; }
        public int getFACE_C() { return FACE_C; }
        public int getFACE_D() { return FACE_D; }
        public int getFACE_E() { return FACE_E; }
        public int getFACE_F() { return FACE_F; }
        public int getALL() { return ALL; }
    }
}
