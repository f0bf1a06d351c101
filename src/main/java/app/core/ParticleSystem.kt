/*
 * Owns a fixed set of particles, advances them each tick and draws them over the current GUI
 * screen. Each particle is drawn at once as a smoothed GL point. When a particle is within
 * LINE_DISTANCE of the mouse, a line vertex pair is queued to its nearest neighbour that is also
 * near the mouse. All queued lines go out in one tessellator draw. GL state is set before drawing
 * and reset afterwards.
 */
package app.core

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScaledResolution
import net.minecraft.client.renderer.GlStateManager
import net.minecraft.client.renderer.Tessellator
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import net.minecraft.util.math.MathHelper
import org.lwjgl.input.Mouse
import org.lwjgl.opengl.GL11

open class ParticleSystem(count: Int) {
    private val particles = mutableListOf<Particle>()
    private var linesEnabled = true

    init {
        repeat(count) {
            particles.add(Particle.create())
        }
    }

    /**
     * The fixed step of 0.1 scales every particle's velocity down to a tenth per tick.
     */
    fun update(ticks: Int) {
        particles.forEach { it.update(ticks, 0.1f) }
    }

    fun render() {
        // Nothing is drawn, not even points, unless a GUI screen is open.
        Minecraft.getMinecraft().currentScreen ?: return
        // The raw mouse pixels are divided by the GUI scale so they match particle coordinates.
        // For example, scale 2 and a raw X of 400 gives 200.
        val scaleFactor = ScaledResolution(Minecraft.getMinecraft()).scaleFactor.toFloat()
        val mouseX = Mouse.getX() / scaleFactor
        // Mouse Y is measured from the bottom of the window
        val mouseY = (Minecraft.getMinecraft().displayHeight - 1 - Mouse.getY()) / scaleFactor

        setupRenderState()

        val tessellator = Tessellator.getInstance()
        val buffer = tessellator.buffer
        buffer.begin(GL11.GL_LINES, DefaultVertexFormats.POSITION_COLOR)

        // Points go straight to GL while line vertices gather in the buffer, so the lines are
        // drawn on top at the end.
        particles.forEach { particle ->
            GL11.glColor4f(1f, 1f, 1f, particle.alpha / 255f)
            GL11.glPointSize(particle.size)
            GL11.glBegin(GL11.GL_POINTS)
            GL11.glVertex2f(particle.x, particle.y)
            GL11.glEnd()

            // Distances are compared squared against 10000, so no square root is needed. A
            // particle over 100 units from the mouse gets no line.
            if (squaredDistance(mouseX, mouseY, particle.x, particle.y) > LINE_DISTANCE_SQ) {
                return@forEach
            }

            var minSqDistance = Float.MAX_VALUE
            var nearestParticle: Particle? = null

            // A linear scan per particle, which makes the whole pass O(n²). The result is the
            // closest other particle that is within 100 units of both this particle and the mouse.
            particles.forEach { other ->
                if (other == particle) return@forEach

                val dist = particle.distanceTo(other)

                if (dist > LINE_DISTANCE_SQ || dist >= minSqDistance) return@forEach

                if (squaredDistance(mouseX, mouseY, other.x, other.y) > LINE_DISTANCE_SQ) {
                    return@forEach
                }

                minSqDistance = dist
                nearestParticle = other
            }

            nearestParticle?.let { nearest ->
                if (linesEnabled) {
                    // Line opacity falls linearly with distance. For example, neighbours 50 units
                    // apart give an alpha of 1 − 50/100 = 0.5.
                    val alpha = MathHelper.clamp(
                        (1f - (MathHelper.sqrt(minSqDistance) / LINE_DISTANCE)), 0f, 1f
                    )
                    buffer.pos(particle.x.toDouble(), particle.y.toDouble(), 0.0)
                        .color(1f, 1f, 1f, alpha).endVertex()
                    buffer.pos(nearest.x.toDouble(), nearest.y.toDouble(), 0.0)
                        .color(1f, 1f, 1f, alpha).endVertex()
                }
            }
        }

        tessellator.draw()
        restoreRenderState()
    }

    private fun setupRenderState() {
        GlStateManager.disableTexture2D()
        GL11.glEnable(GL11.GL_LINE_SMOOTH)
        GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST)
        GL11.glEnable(GL11.GL_POINT_SMOOTH)
        GL11.glHint(GL11.GL_POINT_SMOOTH_HINT, GL11.GL_NICEST)
        GlStateManager.glLineWidth(0.5f)
    }

    /**
     * Resets the state changed in setupRenderState, plus point size and colour, so later rendering
     * does not inherit them.
     */
    private fun restoreRenderState() {
        GlStateManager.enableTexture2D()
        GL11.glDisable(GL11.GL_LINE_SMOOTH)
        GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_DONT_CARE)
        GL11.glDisable(GL11.GL_POINT_SMOOTH)
        GL11.glHint(GL11.GL_POINT_SMOOTH_HINT, GL11.GL_DONT_CARE)
        GL11.glPointSize(1f)
        GlStateManager.glLineWidth(1f)
        GlStateManager.color(1f, 1f, 1f, 1f)
    }

    companion object {
        private const val LOWER_BOUND = 0f
        private const val LINE_DISTANCE = 100f
        private const val LINE_DISTANCE_SQ = LINE_DISTANCE * LINE_DISTANCE

        fun squaredDistance(x1: Float, y1: Float, x2: Float, y2: Float): Float {
            val dx = x1 - x2
            val dy = y1 - y2
            return dx * dx + dy * dy
        }
    }
}
