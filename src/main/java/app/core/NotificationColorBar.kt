/*
 * Draws a filled bar 2 units tall that runs from a slot-dependent x to the right screen edge, just
 * above a notification's bottom offset. run builds four corners, sends them as one triangle strip
 * in a single color, and then resets the GL state it changed.
 */
package app.core

import kotlin.jvm.internal.Ref
import net.minecraft.client.gui.ScaledResolution
import net.minecraft.client.renderer.vertex.DefaultVertexFormats
import org.lwjgl.opengl.GL11

class NotificationColorBar(
    private val notification: Notification,
    val slotIndex: Float,
    val slotSpacing: Float,
    private val resolution: ScaledResolution,
    val colorRef: Ref.IntRef) : Action {

    override fun run() {
        // The bottom edge is at scaledHeight - height - padding, so 240 - 30 - 4 gives 206, and
        // the top corners sit at 204. The left x moves right by slotIndex * slotSpacing past
        // notification.x + 36.
        val pos1 = Vec2(
            (notification.x + 36 + slotIndex * slotSpacing).toDouble(),
            (resolution.scaledHeight
                    - notification.height
                    - notification.padding)
                .toDouble(),
        )
        val pos2 = Vec2(
            resolution.scaledWidth.toDouble(),
            (resolution.scaledHeight
                    - notification.height
                    - notification.padding)
                .toDouble(),
        )
        val pos3 = Vec2(
            resolution.scaledWidth.toDouble(),
            (resolution.scaledHeight
                    - notification.height
                    - notification.padding
                    - 2)
                .toDouble(),
        )
        val pos4 = Vec2(
            (notification.x + 36 + slotIndex * slotSpacing).toDouble()
            , (resolution.scaledHeight - notification.height - notification.padding - 2).toDouble()
        )

        // The strip goes bottom-left, bottom-right, top-left, top-right, so its two triangles tile
        // the rectangle.
        val pos = arrayOf(pos1, pos2, pos4, pos3) // render quad
        // The color is read once, so all four vertices share one ARGB value; the holder can change
        // it between runs.
        val rgb = colorRef.element
        GlState.setTexture2D(false)
        GlState.setBlend(true)
        GlState.setSmoothShading(true)
        GL11.glEnable(GL11.GL_LINE_SMOOTH)
        GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST)
        GlState.setCullFace(false)
        TessellatorHolder.instance.buffer.begin(GL11.GL_TRIANGLE_STRIP, DefaultVertexFormats.POSITION_COLOR)

        for (p in pos) {
            TessellatorHolder.instance
                .buffer
                .pos(
                    p.x,
                    p.y,
                    0.0
                ).color(
                    ArgbColor.getAlpha(rgb),
                    ArgbColor.getRed(rgb),
                    ArgbColor.getGreen(rgb),
                    ArgbColor.getBlue(rgb))
                .endVertex()
        }

        // After the draw flushes the strip, the calls below turn texturing back on, switch smooth
        // shading and line smoothing off, and turn culling back on.
        TessellatorHolder.instance.tessellator.draw()
        GlState.setTexture2D(true)
        GlState.setSmoothShading(false)
        GL11.glDisable(GL11.GL_LINE_SMOOTH)
        GlState.setCullFace(true)
    }
}
