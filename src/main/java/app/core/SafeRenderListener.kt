/*
 * Reacts to model render events by setting up GL state for a flat, translucent highlight. It acts
 * only when the event is not yet handled and CrystalSettings says the entity should be highlighted
 * against the current crystal target.
 */
package app.core

import net.minecraft.client.renderer.GlStateManager

import org.lwjgl.opengl.GL11

object SafeRenderListener : (SafeContext, ModelRenderActionEvent) -> Unit {
    override fun invoke(context: SafeContext, it: ModelRenderActionEvent) {
        if (!it.isHandled && CrystalSettings.shouldHighlight(CrystalSettings.crystalTarget, it.entity)) {
            // Limits depth values to the nearest 1% of the depth range, so the model is drawn in
            // front of almost all other geometry.
            GL11.glDepthRange(0.0, 0.01)
            // The tint comes from ArgbColor.withBlue, applied to the configured highlight color
            // and the current highlight intensity.
            ArgbColor.applyGlColor(
                ArgbColor.withBlue(
                    ClientAccess.Options.highlightColor.argb,
                    CrystalSettings.getHightlightIntensity())
            )
            // With textures and lighting turned off, only the flat tint is drawn. The blend
            // function mixes the color by source alpha and writes the source alpha unchanged.
            GlStateManager.disableTexture2D()
            GlStateManager.disableLighting()
            GlStateManager.enableBlend()
            GlStateManager.tryBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO)
        }
    }
}
