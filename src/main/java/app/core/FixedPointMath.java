/*
 * Turns coordinates into ints by shifting them by 30,000,000 before the cast. That way the cast's
 * truncation toward zero acts as floor in toFixed and as ceiling in toFixedFromEdge. Small power
 * helpers for double, float and int sit alongside.
 */
package app.core;

public final class FixedPointMath {

    public static final double COORD_SCALE_D = 30_000_000d;

    public static final float COORD_SCALE_F = 30_000_000f;

    public static final int COORD_SCALE = 30_000_000;

    private static final float FLOOR_BIAS = 0.0F;

    private static final float CEIL_BIAS = 0.0F;

    public static final int toFixed(double value) {
        // The sum stays non-negative for value >= -30,000,000, where truncation is floor: -1.5
        // becomes 29,999,998.5, casts to 29,999,998, and gives -2.
        return (int) (value + COORD_SCALE_D) - COORD_SCALE;
    }

    public static final int toFixed(float value) {
        // A float near 30,000,000 holds only even numbers, so the sum is taken in double.
        return (int) (value + COORD_SCALE_D) - COORD_SCALE;
    }

    public static final int toFixedFromEdge(double value) {
        // Subtracting value from the offset flips the rounding to ceiling for value <= 30,000,000:
        // 1.5 gives 30,000,000 - 29,999,998 = 2, and -1.5 gives -1.
        return COORD_SCALE - (int) (COORD_SCALE_D - value);
    }

    public static final int toFixedFromEdge(float value) {
        return COORD_SCALE - (int) (COORD_SCALE_D - value);
    }

    public static final double square(double value) {
        return value * value;
    }

    public static final float square(float value) {
        return value * value;
    }

    public static final int square(int value) {
        // Int arithmetic wraps silently, so the result is exact only for magnitudes up to 46,340.
        return value * value;
    }

    public static final double cube(double value) {
        return value * value * value;
    }

    public static final float cube(float value) {
        return value * value * value;
    }

    public static final int cube(int value) {
        return value * value * value;
    }

    public static final double pow4(double value) {
        return value * value * value * value;
    }

    public static final float pow4(float value) {
        return value * value * value * value;
    }

    public static final int pow4(int value) {
        return value * value * value * value;
    }

    public static final double pow5(double value) {
        return value * value * value * value * value;
    }

    public static final float pow5(float value) {
        return value * value * value * value * value;
    }

    public static final int pow5(int value) {
        return value * value * value * value * value;
    }
}
