/*
 * Outside creative mode, passes the targeted block's state to BlockUtils.handleBlockBreak unless
 * its hardness is -1, which marks unbreakable blocks.
 */
package app.core

object BlockBreakListener: (SafeContext, SideInteraction) -> Unit {
    override fun invoke(ctx: SafeContext, e: SideInteraction) {
        if (!ctx.player.isCreative && ctx.world.getBlockState(e.pos).getBlockHardness(ctx.world, e.pos) != -1f) {
            BlockUtils.handleBlockBreak(ctx, ctx.world.getBlockState(e.pos))
        }
    }
}
