// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
    public enum Type { MISS, BLOCK, ENTITY }

    public Type typeOfHit;
    public Vec3d hitVec;
    public EnumFacing sideHit;
    private final BlockPos blockPos;

    public RayTraceResult(Vec3d hitVec, EnumFacing side, BlockPos pos) {
        typeOfHit = Type.BLOCK; this.hitVec = hitVec; sideHit = side; blockPos = pos;
    }

    public RayTraceResult(Vec3d hitVec, EnumFacing side) { this(hitVec, side, BlockPos.ORIGIN); }

    public BlockPos getBlockPos() { return blockPos; }

    /**
     * Unlike the game's version, this string uses other labels and leaves out the entity field.
     */
    @Override public String toString() { return "HitResult{type=" + typeOfHit + ", pos=" + blockPos + ", side=" + sideHit + ", vec=" + hitVec + "}"; }
}
