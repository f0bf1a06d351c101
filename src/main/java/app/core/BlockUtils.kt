package app.core

import net.minecraft.block.state.IBlockState
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.world.World

object BlockUtils {
    /** Last block broken in survival and when; the block tracker's state. */
    var lastBroken: IBlockState? = null
        private set
    var lastBreakTime = 0L
        private set

    /** Obsidian or bedrock with two air blocks above and no blocking entity in the crystal's space. */
    fun canPlaceCrystal(ctx: SafeContext, pos: BlockPos): Boolean {
        val block = ctx.world.getBlockState(pos).block
        if (block != Blocks.OBSIDIAN && block != Blocks.BEDROCK) return false
        val up = pos.up()
        if (!ctx.world.isAirBlock(up) || !ctx.world.isAirBlock(up.up())) return false
        val box = AxisAlignedBB(up.x.toDouble(), up.y.toDouble(), up.z.toDouble(), up.x + 1.0, up.y + 2.0, up.z + 1.0)
        return EntityTracker.noBlockingEntity(box)
    }

    fun handleBlockBreak(ctx: SafeContext, state: IBlockState) {
        lastBroken = state
        lastBreakTime = System.currentTimeMillis()
    }

    /** Survives a crystal blast (obsidian, bedrock, ender chest, anvil ...). */
    fun isResistant(state: IBlockState): Boolean = state.block.getExplosionResistance(null) >= 100f

    /** Stops a line of sight. */
    fun isBlocking(state: IBlockState): Boolean = state.material.blocksMovement()
}

fun World.getBlockState(x: Int, y: Int, z: Int): IBlockState = getBlockState(BlockPos(x, y, z))

val Item.id: Int get() = Item.getIdFromItem(this)

fun Item.metaValue() = id
