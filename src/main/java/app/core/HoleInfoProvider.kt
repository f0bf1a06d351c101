package app.core

import net.minecraft.init.Blocks
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d

/** Finds the hole whose lowest-x, lowest-z air block is the given position. */
object HoleInfoProvider {
    /** Extra cells of the two- and four-block holes, relative to that corner. */
    private val shapes = arrayOf(
        arrayOf(BlockPos(1, 0, 0)),
        arrayOf(BlockPos(0, 0, 1)),
        arrayOf(BlockPos(1, 0, 0), BlockPos(0, 0, 1), BlockPos(1, 0, 1))
    )

    /** [at] may be a reused mutable position: the result keeps an immutable copy. */
    fun lookup(ctx: SafeContext, at: BlockPos): HoleInfo {
        val pos = at.toImmutable()
        val single = with(SurroundCheck) { ctx.getSurroundType(pos) }
        if (single != HoleType.NONE) return make(pos, listOf(pos), single)
        for (shape in shapes) {
            val cells = listOf(pos) + shape.map { pos.add(it) }
            if (cells.all { isCell(ctx, it, cells) }) return make(pos, cells, if (cells.size == 2) BlockType.TWO else BlockType.FOUR)
        }
        return HoleInfo.createHole(pos)
    }

    private fun air(ctx: SafeContext, pos: BlockPos) = ctx.world.getBlockState(pos).block == Blocks.AIR

    private fun solid(ctx: SafeContext, pos: BlockPos) = SurroundCheck.isValidSurround(ctx.world.getBlockState(pos).block)

    /** Two air blocks on a valid floor, walled on every side that is not another cell. */
    private fun isCell(ctx: SafeContext, c: BlockPos, cells: List<BlockPos>) =
        air(ctx, c) && air(ctx, c.up()) && solid(ctx, c.down()) &&
            EnumFacing.HORIZONTALS.all { c.offset(it).let { n -> n in cells || solid(ctx, n) } }

    private fun make(pos: BlockPos, cells: List<BlockPos>, type: BlockType): HoleInfo {
        val maxX = cells.maxOf { it.x } + 1.0
        val maxZ = cells.maxOf { it.z } + 1.0
        val surround = cells.flatMap { c -> EnumFacing.HORIZONTALS.map { c.offset(it) } + c.down() }.filter { it !in cells }.distinct()
        return HoleInfo(
            pos, Vec3d((pos.x + maxX) / 2, pos.y.toDouble(), (pos.z + maxZ) / 2),
            AxisAlignedBB(pos.x.toDouble(), pos.y.toDouble(), pos.z.toDouble(), maxX, pos.y + 1.0, maxZ),
            cells.toTypedArray(), surround.toTypedArray(), type, false
        )
    }
}
