/*
 * Blurs a region of the main framebuffer in two shader passes. The horizontal pass samples the
 * main framebuffer's texture and renders into a private framebuffer. The vertical pass samples
 * that result and renders back into the main framebuffer. The private framebuffer and both shaders
 * get their size at startup and again on every display resize.
 */
package app.core

import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.OpenGlHelper
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.client.shader.Framebuffer
import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL32

object WindowBlur : GameAccess {
    private val framebuffer = Framebuffer(minecraft.displayWidth, minecraft.displayHeight, false)
    private val horizontalPass = BlurShader("/assets/minecraft/shaders/gui/WindowBlurH.vsh")
    private val verticalPass = BlurShader("/assets/minecraft/shaders/gui/WindowBlurV.vsh")
    init {
        resize(minecraft.displayWidth,minecraft.displayHeight)
        // Each DisplayResizeEvent event re-runs resize with its values, so shader resolution and framebuffer
        // size follow the display.
        register(this,DisplayResizeEvent::class.java,0,true) {this.resize(it.first,it.second) }


    }
    /**
     * Each pass is made current with use before its resolution is set, and then the private
     * framebuffer is rebuilt at the new size.
     */
    private fun resize(width: Int, height: Int) {
        horizontalPass.use()
        horizontalPass.setResolution(width,height)
        verticalPass.use()
        verticalPass.setResolution(width,height);
        framebuffer.createBindFramebuffer(width,height);
        verticalPass.unbind()
    }

    /**
     * Blurs the entire screen
     */
    fun blur(width: Float, height: Float) {
        // Passing the full screen size as width and height covers the screen from the origin.
        drawBlur(0f, 0f, width, height);
    }

    /**
     * Blurs the screen within ([x], [y]) -> ([width], [height])
     */
    fun drawBlur(x: Float, y: Float, width: Float, height: Float) {
        GlStateManager.disableAlpha();
        GlStateManager.disableDepth();
        GL11.glEnable(GL32.GL_DEPTH_CLAMP);
        val tessellator = Tessellator.getInstance();
        val buffer = tessellator.buffer;
        val minU = x.toDouble();
        val minV = y.toDouble();
        // width and height are used directly as far-corner coordinates, not sizes. For example,
        // drawBlur(10, 10, 50, 50) covers 10 to 50 on each axis.
        val maxU = width.toDouble();
        val maxV = height.toDouble();

        GlStateManager.enableTexture2D();
        GlStateManager.setActiveTexture(OpenGlHelper.defaultTexUnit);
        GlStateManager.disableDepth();
        GlStateManager.depthMask(false);
        // In the horizontal pass, the main framebuffer's texture is read while the private
        // framebuffer is written, so no framebuffer is both sampled and drawn into.
        this.minecraft.framebuffer.bindFramebufferTexture();
        framebuffer.bindFramebuffer(false);
        // Blending is off, so the pass output replaces the target pixels instead of mixing with
        // them.
        GlStateManager.disableBlend();
        horizontalPass.use()
        horizontalPass.updateUniforms()
        // The vertices carry only positions.
        buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION);
        buffer.pos(minU, minV, 1.0).endVertex();
        buffer.pos(minU, maxV, -1.0).endVertex();
        buffer.pos(maxU, maxV, -1.0).endVertex();
        buffer.pos(maxU, minV, 1.0).endVertex();
        tessellator.draw();

        // The vertical pass swaps roles: the private framebuffer's texture is read and the main
        // framebuffer is written.
        framebuffer.bindFramebufferTexture();
        this.minecraft.framebuffer.bindFramebuffer(false);

        verticalPass.use()
        verticalPass.updateUniforms()
        buffer.begin(GL11.GL_QUADS, DefaultVertexFormats.POSITION);
        buffer.pos(minU, minV, -1.0).endVertex();
        buffer.pos(minU, maxV, -1.0).endVertex();
        buffer.pos(maxU, maxV, 1.0).endVertex();
        buffer.pos(maxU, minV, 1.0).endVertex();
        tessellator.draw();
        framebuffer.unbindFramebufferTexture();
        verticalPass.unbind()
        // Binding the main framebuffer, re-enabling blend and disabling depth clamp restore state
        // for later drawing. The alpha test and depth test stay disabled, and the depth mask stays
        // false.
        minecraft.framebuffer.bindFramebuffer(false);
        GlStateManager.enableBlend();
        GL11.glDisable(GL32.GL_DEPTH_CLAMP);

    }


}
