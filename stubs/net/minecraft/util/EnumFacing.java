// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.util;

import net.minecraft.util.math.Vec3i;

public enum EnumFacing {
    DOWN(0, -1, 0), UP(0, 1, 0), NORTH(0, 0, -1), SOUTH(0, 0, 1), WEST(-1, 0, 0), EAST(1, 0, 0);

    public static final EnumFacing[] HORIZONTALS = {SOUTH, WEST, NORTH, EAST};
    private final Vec3i directionVec;

    EnumFacing(int x, int y, int z) { directionVec = new Vec3i(x, y, z); }

    /** Same axis, other sign: DOWN/UP, NORTH/SOUTH, WEST/EAST are neighbours in declaration order. */
    public EnumFacing getOpposite() { return values()[ordinal() ^ 1]; }
    public Vec3i getDirectionVec() { return directionVec; }
    public int getFrontOffsetX() { return directionVec.getX(); }
    public int getFrontOffsetY() { return directionVec.getY(); }
    public int getFrontOffsetZ() { return directionVec.getZ(); }

    /** The facing whose direction is closest to the vector. */
    public static EnumFacing getFacingFromVector(float x, float y, float z) {
        EnumFacing best = NORTH;
        float max = Float.NEGATIVE_INFINITY;
        for (EnumFacing f : values()) {
            float dot = x * f.getFrontOffsetX() + y * f.getFrontOffsetY() + z * f.getFrontOffsetZ();
            if (dot > max) { max = dot; best = f; }
        }
        return best;
    }
}
