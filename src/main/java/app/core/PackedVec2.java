/*
 * Packs two fifteen-bit values and two flags into one int, handled through static helpers on the
 * raw int; an instance only wraps it for equals, hashCode and toString. Each with... helper
 * returns its value shifted and masked into that field's own bits, and the decode helpers read a
 * field back, x as a signed number.
 */
package app.core;

import kotlin.jvm.JvmInline;

@JvmInline
public final class PackedVec2 {
    private final int data;
    private PackedVec2(int data) {
        this.data = data;
    }

    public final int toInt() {
        return this.data;
    }

    public final int getData() {
        return this.data;
    }

    public static final PackedVec2 of(int data) {
        return new PackedVec2(data);
    }

    public static String describe(int self) {
        return "Vec2IB(data=" + self + ")";
    }

    @Override
    public int hashCode() {
        return hashOf(this.data);
    }
    @Override
    public boolean equals(Object other) {
        return equalsData(this.data, other);
    }
    @Override
    public String toString() {
        return describe(this.data);
    }
    public static int hashOf(int data) {
        return Integer.hashCode(data);
    }
    public static boolean equalsData(int self, Object other) {
        if (!(other instanceof PackedVec2)) return false;
        return self == ((PackedVec2) other).toInt();
    }
    public static final boolean sameData(int self, int other) {
        return self == other;
    }

    public static int wrap(int data) {
        return data;
    }

    // Layout: bits 0..14 and 15..29 hold the two values, bits 30 and 31 one flag each.
    static public final int withX(int self, int value) {
        // 0x7fff keeps the low fifteen bits, so -1 is stored as 0x7fff, which decodeX turns back
        // into -1.
        return wrap(value & 0x7fff);
    }

    static public final int withY(int self, int value) {
        // The mask keeps only bits 15 to 29, so y loses anything above its fifteen bits: 1 becomes
        // 0x8000.
        return wrap((value << 15) & 0x3fff8000);
    }

    static public final int withFlagA(int self, boolean value) {
        return wrap((GeneralUtilsKt.toInt(value) << 30) & 0x40000000);
    }

    static public final int withFlagB(int self, boolean value) {
        return wrap((GeneralUtilsKt.toInt(value) << 31) & 0x80000000);
    }

    // Bits 0..14, where withX stores the value, sign-extended.
    static public final int decodeX(int self) {
        // The left shift drops bits 15 to 31, and the arithmetic right shift sign-extends, so all
        // fifteen bits set decode to -1.
        return (self << 17) >> 17;
    }

    static public final boolean decodeFlagA(int self) {
        // Shifting left by one puts bit 30 in the sign bit, and the arithmetic shift by 31 spreads
        // it to -1 or 0.
        return ((self << 1) >> 31) != 0;
    }

    static public final boolean decodeFlagB(int self) {
        return (self >> 31) != 0;
    }

    static public final int encodeX(int floatX) {
        return floatX << 17;
    }
}
