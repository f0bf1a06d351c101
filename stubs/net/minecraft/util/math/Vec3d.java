// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.util.math;

public class Vec3d {
    public static final Vec3d ZERO = new Vec3d(0, 0, 0);
    public final double x, y, z;

    public Vec3d(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    public Vec3d add(double dx, double dy, double dz) { return new Vec3d(x + dx, y + dy, z + dz); }
    public Vec3d add(Vec3d v) { return add(v.x, v.y, v.z); }
    public Vec3d subtract(Vec3d v) { return add(-v.x, -v.y, -v.z); }
    public double lengthSquared() { return x * x + y * y + z * z; }
    public double length() { return Math.sqrt(lengthSquared()); }
    public double squareDistanceTo(Vec3d v) { return subtract(v).lengthSquared(); }

    /**
     * Compares with ==, so 0.0 equals -0.0, unlike the game, whose Vec3d compares with
     * Double.compare.
     */
    @Override public boolean equals(Object o) {
        return this == o || o instanceof Vec3d && ((Vec3d) o).x == x && ((Vec3d) o).y == y && ((Vec3d) o).z == z;
    }

    @Override public int hashCode() { return Double.hashCode(x) * 961 + Double.hashCode(y) * 31 + Double.hashCode(z); }

    @Override public String toString() { return "(" + x + ", " + y + ", " + z + ")"; }
}
