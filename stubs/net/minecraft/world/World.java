// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.biome.Biome;

/** Block states by position (unset positions are air) and the loaded entities. */
public class World {
    private final Map<BlockPos, IBlockState> blocks = new HashMap<>();
    public final List<Entity> loadedEntityList = new ArrayList<>();
    public final List<EntityPlayer> playerEntities = new ArrayList<>();
    public EnumDifficulty difficulty = EnumDifficulty.NORMAL;
    /** One biome everywhere. */
    public Biome biome = new Biome("Plains");
    /** The game's block-update hook: told of each changed position. */
    public java.util.function.Consumer<BlockPos> blockHook = p -> {};
    /** The game's entity hook: told of each entity that joins (true) or leaves (false) the world. */
    public java.util.function.BiConsumer<Entity, Boolean> entityHook = (e, joined) -> {};

    public EnumDifficulty getDifficulty() { return difficulty; }
    public Biome getBiome(BlockPos pos) { return biome; }

    public IBlockState getBlockState(BlockPos pos) { return blocks.getOrDefault(pos, Blocks.AIR.getDefaultState()); }

    public boolean setBlockState(BlockPos pos, IBlockState state) {
        if (state.getBlock() == Blocks.AIR) blocks.remove(pos);
        else blocks.put(pos.toImmutable(), state);
        blockHook.accept(pos);
        return true;
    }

    public boolean isAirBlock(BlockPos pos) { return getBlockState(pos).getBlock() == Blocks.AIR; }

    public boolean spawnEntity(Entity e) {
        e.world = this;
        loadedEntityList.add(e);
        if (e instanceof EntityPlayer) playerEntities.add((EntityPlayer) e);
        entityHook.accept(e, true);
        return true;
    }

    public void removeEntity(Entity e) {
        loadedEntityList.remove(e);
        playerEntities.remove(e);
        entityHook.accept(e, false);
    }

    public Entity getEntityByID(int id) {
        for (Entity e : loadedEntityList) if (e.getEntityId() == id) return e;
        return null;
    }

    /** Whether any block position the box touches satisfies the test. */
    private boolean anyBlock(AxisAlignedBB box, Predicate<BlockPos> test) {
        BlockPos.MutableBlockPos p = new BlockPos.MutableBlockPos();
        for (int x = MathHelper.floor(box.minX); x < Math.ceil(box.maxX); x++)
            for (int y = MathHelper.floor(box.minY); y < Math.ceil(box.maxY); y++)
                for (int z = MathHelper.floor(box.minZ); z < Math.ceil(box.maxZ); z++)
                    if (test.test(p.setPos(x, y, z))) return true;
        return false;
    }

    /** Any non-air block inside the box. */
    public boolean checkBlockCollision(AxisAlignedBB box) { return anyBlock(box, p -> !isAirBlock(p)); }

    /** Any block collision box overlapping the box. */
    public boolean collidesWithAnyBlock(AxisAlignedBB box) {
        return anyBlock(box, p -> {
            AxisAlignedBB c = getBlockState(p).getCollisionBoundingBox(this, p);
            return c != null && c.offset(p).intersects(box);
        });
    }

    public boolean containsAnyLiquid(AxisAlignedBB box) {
        return anyBlock(box, p -> getBlockState(p).getMaterial().isLiquid());
    }

    public RayTraceResult rayTraceBlocks(Vec3d from, Vec3d to) { return rayTraceBlocks(from, to, false, false, false); }

    /**
     * Walks the blocks the segment passes through, in order, and returns the first hit on one that can stop
     * it (liquids only if asked; blocks without collision box are skipped if asked). With returnLast and no hit,
     * the last skipped block comes back as a MISS.
     */
    public RayTraceResult rayTraceBlocks(Vec3d from, Vec3d to, boolean stopOnLiquid, boolean ignoreNoBox, boolean returnLast) {
        double[] s = {from.x, from.y, from.z}, d = {to.x - from.x, to.y - from.y, to.z - from.z}, next = new double[3], step = new double[3];
        int[] p = {MathHelper.floor(from.x), MathHelper.floor(from.y), MathHelper.floor(from.z)}, dir = new int[3];
        for (int i = 0; i < 3; i++) {
            dir[i] = d[i] > 0 ? 1 : d[i] < 0 ? -1 : 0;
            step[i] = dir[i] == 0 ? Double.POSITIVE_INFINITY : Math.abs(1 / d[i]);
            next[i] = dir[i] == 0 ? Double.POSITIVE_INFINITY : (dir[i] > 0 ? p[i] + 1 - s[i] : s[i] - p[i]) * step[i];
        }
        BlockPos last = null;
        while (true) {
            BlockPos pos = new BlockPos(p[0], p[1], p[2]);
            IBlockState st = getBlockState(pos);
            if (st.getBlock().canCollideCheck(st, stopOnLiquid) && (!ignoreNoBox || st.getCollisionBoundingBox(this, pos) != null)) {
                RayTraceResult r = st.getSelectedBoundingBox(this, pos).calculateIntercept(from, to);
                if (r != null) return new RayTraceResult(r.hitVec, r.sideHit, pos);
            } else last = pos;
            int ax = next[0] <= next[1] && next[0] <= next[2] ? 0 : next[1] <= next[2] ? 1 : 2;
            if (next[ax] > 1) break;
            p[ax] += dir[ax];
            next[ax] += step[ax];
        }
        if (!returnLast || last == null) return null;
        RayTraceResult miss = new RayTraceResult(to, null, last);
        miss.typeOfHit = RayTraceResult.Type.MISS;
        return miss;
    }
}
