// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/** Axis-aligned box; the constructor sorts each pair of corners. */
public class AxisAlignedBB {
    public final double minX, minY, minZ, maxX, maxY, maxZ;

    public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {
        minX = Math.min(x1, x2); minY = Math.min(y1, y2); minZ = Math.min(z1, z2);
        maxX = Math.max(x1, x2); maxY = Math.max(y1, y2); maxZ = Math.max(z1, z2);
    }

    /** The unit cube of a block. */
    public AxisAlignedBB(BlockPos p) { this(p.getX(), p.getY(), p.getZ(), p.getX() + 1, p.getY() + 1, p.getZ() + 1); }

    public AxisAlignedBB offset(double dx, double dy, double dz) { return new AxisAlignedBB(minX + dx, minY + dy, minZ + dz, maxX + dx, maxY + dy, maxZ + dz); }
    public AxisAlignedBB offset(BlockPos p) { return offset(p.getX(), p.getY(), p.getZ()); }

    /** Grows every side by d. */
    public AxisAlignedBB grow(double d) { return new AxisAlignedBB(minX - d, minY - d, minZ - d, maxX + d, maxY + d, maxZ + d); }

    /** Stretches the box along each axis in the sign's direction only. */
    public AxisAlignedBB expand(double dx, double dy, double dz) {
        return new AxisAlignedBB(minX + Math.min(dx, 0), minY + Math.min(dy, 0), minZ + Math.min(dz, 0),
            maxX + Math.max(dx, 0), maxY + Math.max(dy, 0), maxZ + Math.max(dz, 0));
    }

    /** True when the interiors overlap; touching faces do not count. */
    public boolean intersects(AxisAlignedBB o) {
        return minX < o.maxX && maxX > o.minX && minY < o.maxY && maxY > o.minY && minZ < o.maxZ && maxZ > o.minZ;
    }

    public boolean contains(Vec3d v) { return v.x > minX && v.x < maxX && v.y > minY && v.y < maxY && v.z > minZ && v.z < maxZ; }

    public Vec3d getCenter() { return new Vec3d((minX + maxX) / 2, (minY + maxY) / 2, (minZ + maxZ) / 2); }

    /** First point where the segment from a to b enters the box, with the face it crosses, or null. */
    public RayTraceResult calculateIntercept(Vec3d a, Vec3d b) {
        double[] min = {minX, minY, minZ}, max = {maxX, maxY, maxZ}, s = {a.x, a.y, a.z}, d = {b.x - a.x, b.y - a.y, b.z - a.z};
        EnumFacing[][] faces = {{EnumFacing.WEST, EnumFacing.EAST}, {EnumFacing.DOWN, EnumFacing.UP}, {EnumFacing.NORTH, EnumFacing.SOUTH}};
        double best = Double.MAX_VALUE;
        RayTraceResult hit = null;
        for (int ax = 0; ax < 3; ax++) {
            if (d[ax] == 0) continue;
            for (int k = 0; k < 2; k++) {
                double t = ((k == 0 ? min[ax] : max[ax]) - s[ax]) / d[ax];
                if (t < 0 || t > 1 || t >= best) continue;
                double[] p = {s[0] + d[0] * t, s[1] + d[1] * t, s[2] + d[2] * t};
                boolean inside = true;
                for (int o = 0; o < 3; o++) if (o != ax && (p[o] < min[o] || p[o] > max[o])) inside = false;
                if (inside) { best = t; hit = new RayTraceResult(new Vec3d(p[0], p[1], p[2]), faces[ax][k]); }
            }
        }
        return hit;
    }

    @Override public boolean equals(Object o) {
        if (!(o instanceof AxisAlignedBB)) return false;
        AxisAlignedBB b = (AxisAlignedBB) o;
        return minX == b.minX && minY == b.minY && minZ == b.minZ && maxX == b.maxX && maxY == b.maxY && maxZ == b.maxZ;
    }

    @Override public int hashCode() { return java.util.Arrays.hashCode(new double[]{minX, minY, minZ, maxX, maxY, maxZ}); }

    @Override public String toString() { return "box[" + minX + ", " + minY + ", " + minZ + " -> " + maxX + ", " + maxY + ", " + maxZ + "]"; }
}
