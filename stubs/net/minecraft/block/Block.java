// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateImpl;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** One block type. Ids follow the order blocks are created; a block that blocks movement is a full cube. */
public class Block {
    public static final AxisAlignedBB FULL_BLOCK_AABB = new AxisAlignedBB(0, 0, 0, 1, 1, 1);
    private static int nextId;
    private final int id;
    private final IBlockState defaultState = new BlockStateImpl(this);
    /** -1 means unbreakable. */
    public final float hardness;
    private final float resistance;
    public final Material material;
    public float slipperiness = 0.6f;

    public Block(Material material, float hardness, float resistance) {
        this.material = material; this.hardness = hardness; this.resistance = resistance;
        id = nextId++;
    }

    public Block(float hardness, float resistance) { this(Material.ROCK, hardness, resistance); }

    public static int getIdFromBlock(Block block) { return block == null ? 0 : block.id; }

    public IBlockState getDefaultState() { return defaultState; }

    public float getExplosionResistance(Entity exploder) { return resistance; }

    /** Whether a ray can stop on this block; liquids only when asked. */
    public boolean canCollideCheck(IBlockState state, boolean hitIfLiquid) {
        return material.blocksMovement() || hitIfLiquid && material.isLiquid();
    }

    public AxisAlignedBB getCollisionBoundingBox(IBlockState state, World world, BlockPos pos) { return material.blocksMovement() ? FULL_BLOCK_AABB : null; }

    public void setDefaultSlipperiness(float v) { slipperiness = v; }
}
