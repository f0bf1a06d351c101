// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.block.state;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public interface IBlockState {
    Block getBlock();

    Material getMaterial();

    /** Hardness of the block; -1 for unbreakable blocks. */
    float getBlockHardness(World world, BlockPos pos);

    /** The outline box in world coordinates. */
    AxisAlignedBB getSelectedBoundingBox(World world, BlockPos pos);

    /** Collision box relative to the block, or null when nothing collides. */
    AxisAlignedBB getCollisionBoundingBox(World world, BlockPos pos);
}
