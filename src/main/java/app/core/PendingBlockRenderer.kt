/*
 * Draws AutoPlace's current pending block as a box that grows with eased progress and is tinted by
 * its placement state. GL state is first set to untextured, blended, depth-test-off drawing, so
 * the box shows through walls, and is restored after the box is drawn.
 */
package app.core

import java.util.function.Consumer
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.init.Blocks
import net.minecraft.util.math.AxisAlignedBB
import org.lwjgl.opengl.GL11

class PendingBlockRenderer<T> : Consumer<RenderWorldEvent> {
    override fun accept(event: RenderWorldEvent) {
        GlStateManager.disableTexture2D()
        GlStateManager.enableBlend()
        GlStateManager.disableAlpha()
        GlStateManager.tryBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO)
        GlStateManager.shadeModel(GL11.GL_SMOOTH)
        GlStateManager.disableDepth()
        GlStateManager.glLineWidth(1.0f)
        val pending = AutoPlace.currentPending()
        if (pending != null) {
            // Elapsed time measured against pending.delay is passed through an out-cubic ease, and
            // the result scales the block's box.
            val progress = EasingType.OUT_CUBIC.inc(EasingType.progress(pending.startTime, pending.delay))
            val aabb = AabbUtils.scale(AxisAlignedBB(pending.pos), progress)
            // Green if a block already stands at pos, red otherwise; when AutoPlace is not
            // disabled, the next step replaces this color.
            var color = if (pending.placed) {
                ARGB.rgb(32, 255, 32)
            } else {
                ARGB.rgb(255, 32, 32)
            }
            // Red if marked placed but the world shows air there; green if confirmation is
            // required and was received, or once endTime has passed (the && binds before ||);
            // otherwise red.
            if (!AutoPlace.isDisabled) color = if (pending.placed && AutoPlace.world?.getBlockState(pending.pos)?.block == Blocks.AIR) {
                ARGB.rgb(255, 32, 32)
            } else if (AutoPlace.requiresConfirm && pending.confirmed ||
                System.currentTimeMillis() > pending.endTime
            ) {
                ARGB.rgb(32, 255, 32)
            } else {
                ARGB.rgb(255, 32, 32)
            }
            ModelUtils.drawBox(BoxConverter.boxCast(aabb), 1.0f, ARGB.Color4ToInt(ARGB.withBlue(color, 40)))
        }
        GlStateManager.glLineWidth(1.0f)
        GlStateManager.shadeModel(GL11.GL_FLAT)
        GlStateManager.disableBlend()
        GlStateManager.enableAlpha()
        GlStateManager.enableTexture2D()
        GlStateManager.enableDepth()
        GlStateManager.enableCull()
    }
}
