// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block's only state: blocks here have no properties. */
public class BlockStateImpl implements IBlockState {
    /**
     * Always the full cube at pos; the game instead offsets the block's own bounding box, which
     * can be smaller than a cube.
     */
    private final Block block;

    public BlockStateImpl(Block block) { this.block = block; }

    @Override public Block getBlock() { return block; }
    @Override public Material getMaterial() { return block.material; }
    @Override public float getBlockHardness(World world, BlockPos pos) { return block.hardness; }
    @Override public AxisAlignedBB getSelectedBoundingBox(World world, BlockPos pos) { return Block.FULL_BLOCK_AABB.offset(pos); }
    @Override public AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos) { return block.getCollisionBoundingBox(this, world, pos); }
    @Override public String toString() { return "state{block " + Block.getIdFromBlock(block) + "}"; }
}
