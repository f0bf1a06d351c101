/*
 * Converts the raw LWJGL mouse position into scaled GUI coordinates and renders a HUD frame with
 * them, unless the options setting is disabled.
 */
package app.core

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScaledResolution
import org.lwjgl.input.Mouse

object MousePositionUpdater : () -> Unit {
    override fun invoke() {
        if (!ConfigProvider.Options.isEnabled()) return

        val mc = Minecraft.getMinecraft()
        val resolution = ScaledResolution(mc)
        val width = resolution.scaledWidth
        val height = resolution.scaledHeight

        val mouseX = Mouse.getX() * width / mc.displayWidth
        // Flips y to a top-left origin: with height 540 and displayHeight 1080, raw y 0 maps to
        // 539.
        val mouseY = height - Mouse.getY() * height / mc.displayHeight - 1

        HudRenderer.renderFrame(mouseX, mouseY, mc.renderPartialTicks)
    }
}
