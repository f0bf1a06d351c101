package app.core

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScaledResolution
import net.minecraft.client.renderer.GlStateManager
import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL20

object GlState {
    val mc: Minecraft = Minecraft.getMinecraft()
    /**
     * Last rectangle set; only saveScissor copies it onto the stack.
     */
    var scissor: Quadruple<Int, Int, Int, Int>? = null
    val scissorStack: ArrayList<Quadruple<Int, Int, Int, Int>> = ArrayList()


    private var program: Int = 0

    /**
     * Records the bound program so update can skip redundant glUseProgram calls.
     */
    fun use(program: Int) = GL20.glUseProgram(program).also { GlState.program = program }
    /**
     * Programs bound without going through use make the recorded id stale, and this check may then
     * skip a needed bind.
     */
    fun update(program: Int) { if (program != GlState.program) use(program) }

    /**
     * This does not push onto scissorStack; call saveScissor first if the previous rectangle must
     * be restored later.
     */
    fun pushScissor(x: Int, y: Int, width: Int, height: Int) {
        scissor = Quadruple(x, y, width, height)
        GL11.glScissor(x, y, width, height)
    }

    fun saveScissor() { scissor?.let { scissorStack += it } }

    fun popScissor() {
        // An empty stack leaves both scissor and GL state unchanged.
        val saved = scissorStack.removeLastOrNull() ?: return
        val (x, y, width, height) = saved
        scissor = Quadruple(x, y, width, height)
        GL11.glScissor(x, y, width, height)
    }

    fun isVboEnabled() = mc.gameSettings.useVbo

    fun setAlphaTest(enabled: Boolean) { if (enabled) GlStateManager.enableAlpha() else GlStateManager.disableAlpha() }
    fun setBlend(enabled: Boolean) { if (enabled) GlStateManager.enableBlend() else GlStateManager.disableBlend() }
    fun setSmoothShading(enabled: Boolean) { GlStateManager.shadeModel(if (enabled) GL11.GL_SMOOTH else GL11.GL_FLAT) }
    /**
     * Enabling also requests the nicest smoothing quality; disabling leaves the hint as it was.
     */
    fun setLineSmooth(enabled: Boolean) { if (enabled) { GL11.glEnable(GL11.GL_LINE_SMOOTH); GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST) } else GL11.glDisable(GL11.GL_LINE_SMOOTH) }
    fun setDepthTest(enabled: Boolean) { if (enabled) GlStateManager.enableDepth() else GlStateManager.disableDepth() }
    fun setTexture2D(enabled: Boolean) { if (enabled) GlStateManager.enableTexture2D() else GlStateManager.disableTexture2D() }
    fun setCullFace(enabled: Boolean) { if (enabled) GlStateManager.enableCull() else GlStateManager.disableCull() }
    fun setLighting(enabled: Boolean) { if (enabled) GlStateManager.enableLighting() else GlStateManager.disableLighting() }

    fun setupPixelOrtho() {
        val w = Minecraft.getMinecraft().displayWidth.toDouble()
        val h = Minecraft.getMinecraft().displayHeight.toDouble()
        GlStateManager.clear(GL11.GL_DEPTH_BUFFER_BIT)
        GlStateManager.viewport(0, 0, mc.displayWidth, mc.displayHeight)
        GlStateManager.matrixMode(GL11.GL_PROJECTION)
        GlStateManager.loadIdentity()
        // Top-left origin in raw pixels: y runs downward from 0 to h.
        GlStateManager.ortho(0.0, w, h, 0.0, 1000.0, 3000.0)
        GlStateManager.matrixMode(GL11.GL_MODELVIEW)
        GlStateManager.loadIdentity()
        // With near 1000 and far 3000, shifting Z by -2000 puts z=0 mid-range.
        GlStateManager.translate(0.0f, 0.0f, -2000.0f)
    }

    fun setupScaledOrtho() {
        val sr = ScaledResolution(Minecraft.getMinecraft())
        // Divided by the GUI scale, so a 1920x1080 display at scale 2 gives 960x540 units.
        val w = sr.scaledWidth_double
        val h = sr.scaledHeight_double
        GlStateManager.clear(GL11.GL_DEPTH_BUFFER_BIT)
        GlStateManager.viewport(0, 0, mc.displayWidth, mc.displayHeight)
        GlStateManager.matrixMode(GL11.GL_PROJECTION)
        GlStateManager.loadIdentity()
        GlStateManager.ortho(0.0, w, h, 0.0, 1000.0, 3000.0)
        GlStateManager.matrixMode(GL11.GL_MODELVIEW)
        GlStateManager.loadIdentity()
        GlStateManager.translate(0.0f, 0.0f, -2000.0f)
    }

    /**
     * Leaves projection mode active; switch mode before editing the model-view.
     */
    fun pushMatrices() { GL11.glMatrixMode(GL11.GL_MODELVIEW); GL11.glPushMatrix(); GL11.glMatrixMode(GL11.GL_PROJECTION); GL11.glPushMatrix() }
    /**
     * Pops in reverse order of pushMatrices and ends in model-view mode.
     */
    fun popMatrices() { GL11.glMatrixMode(GL11.GL_PROJECTION); GL11.glPopMatrix(); GL11.glMatrixMode(GL11.GL_MODELVIEW); GL11.glPopMatrix() }

    /**
     * Sets up an orthographic projection matrix, loads an identity model-view,
     * and translates Z by -2000 to place geometry inside the visible depth range.
     */
    fun setupOrtho(w: Double, h: Double) {
        GlStateManager.clear(GL11.GL_DEPTH_BUFFER_BIT)
        GlStateManager.viewport(0, 0, mc.displayWidth, mc.displayHeight)
        GlStateManager.matrixMode(GL11.GL_PROJECTION)
        GlStateManager.loadIdentity()
        GlStateManager.ortho(0.0, w, h, 0.0, 1000.0, 3000.0)
        GlStateManager.matrixMode(GL11.GL_MODELVIEW)
        GlStateManager.loadIdentity()
        GlStateManager.translate(0.0f, 0.0f, -2000.0f)
    }
}
