// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.util.math;

public class Vec3i {
    /**
     * Mutable and visible to subclasses, unlike the game's final fields, so MutableBlockPos.setPos
     * writes them directly.
     */
    protected int x, y, z;

    public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }

    public int getX() { return x; }
    public int getY() { return y; }
    public int getZ() { return z; }

    public double distanceSq(double px, double py, double pz) {
        double dx = x - px, dy = y - py, dz = z - pz;
        return dx * dx + dy * dy + dz * dz;
    }

    public double distanceSq(Vec3i o) { return distanceSq(o.getX(), o.getY(), o.getZ()); }

    @Override public boolean equals(Object o) {
        return this == o || o instanceof Vec3i && ((Vec3i) o).getX() == getX() && ((Vec3i) o).getY() == getY() && ((Vec3i) o).getZ() == getZ();
    }

    @Override public int hashCode() { return (getY() + getZ() * 31) * 31 + getX(); }

    @Override public String toString() { return getClass().getSimpleName() + "{x=" + getX() + ", y=" + getY() + ", z=" + getZ() + "}"; }
}
