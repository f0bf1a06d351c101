/*
 * Converts angles between degrees and radians, rounds floats and doubles to int by floor or
 * ceiling, and squares each numeric type.
 */
package app.core;

public final class MathUtil {

    public static final float PI = (float) Math.PI;

    public static final float toRadians(float degrees) {
        // Uses the float PI, so 180 degrees gives exactly PI.
        return (degrees / 180f) * PI;
    }

    public static final double toRadians(double degrees) {
        return (degrees / 180d) * Math.PI;
    }

    public static final float toDegrees(float radians) {
        return (radians * 180f) / PI;
    }

    public static final double toDegrees(double radians) {
        return (radians * 180d) / Math.PI;
    }

    public static final int floorToInt(double value) {
        // Math.floor before the cast makes negatives round down: -0.5 gives -1 where a bare cast
        // gives 0. Values beyond int range clamp to the int limits.
        return (int) Math.floor(value);
    }

    public static final int floorToInt(float value) {
        return (int) Math.floor(value);
    }

    public static final int ceilToInt(double value) {
        return (int) Math.ceil(value);
    }

    public static final int ceilToInt(float value) {
        return (int) Math.ceil(value);
    }

    public static final int square(int value) {
        return value * value;
    }

    public static final long square(long value) {
        return value * value;
    }

    public static final float square(float value) {
        return value * value;
    }

    public static final double square(double value) {
        return value * value;
    }
}
