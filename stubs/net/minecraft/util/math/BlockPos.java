// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/** Integer block position; MutableBlockPos reuses one object while scanning. */
public class BlockPos extends Vec3i {
    public static final BlockPos ORIGIN = new BlockPos(0, 0, 0);

    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public BlockPos(double x, double y, double z) { this(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z)); }
    public BlockPos(Vec3i v) { this(v.getX(), v.getY(), v.getZ()); }

    /**
     * Always builds a new position, even for a zero offset, where the game's BlockPos returns
     * itself, so equality holds but identity differs.
     */
    public BlockPos add(int dx, int dy, int dz) { return new BlockPos(getX() + dx, getY() + dy, getZ() + dz); }
    public BlockPos add(Vec3i v) { return add(v.getX(), v.getY(), v.getZ()); }
    public BlockPos up() { return up(1); }
    public BlockPos up(int n) { return add(0, n, 0); }
    public BlockPos down() { return down(1); }
    public BlockPos down(int n) { return add(0, -n, 0); }
    public BlockPos offset(EnumFacing f) { return add(f.getFrontOffsetX(), f.getFrontOffsetY(), f.getFrontOffsetZ()); }
    public BlockPos toImmutable() { return this; }

    /** Packs x and z into 26 bits each and y into 12 bits. */
    public long toLong() { return ((long) getX() & 0x3FFFFFFL) << 38 | ((long) getY() & 0xFFFL) << 26 | (long) getZ() & 0x3FFFFFFL; }

    public static class MutableBlockPos extends BlockPos {
        public MutableBlockPos() { super(0, 0, 0); }
        public MutableBlockPos(int x, int y, int z) { super(x, y, z); }

        public MutableBlockPos setPos(int x, int y, int z) { this.x = x; this.y = y; this.z = z; return this; }
        public MutableBlockPos setPos(double x, double y, double z) { return setPos(MathHelper.floor(x), MathHelper.floor(y), MathHelper.floor(z)); }

        @Override public BlockPos toImmutable() { return new BlockPos(this); }
    }
}
