package app.core

import org.lwjgl.opengl.GL11

/**
 * Rectangle from (x, y) to (xx, yy); colours go top-right, top-left, bottom-left, bottom-right,
 * or right (color1) and left (color2) when horizontal.
 */
class GradientRect(
    val x: Float, val y: Float, val xx: Float, val yy: Float,
    val color1: Int, val color2: Int = color1, val color3: Int = color1, val color4: Int = color1,
    val horizontal: Boolean = false
) : Action {
    override fun run() = drawShape(GL11.GL_QUADS) {
        vertex(xx, y, color1)
        vertex(x, y, color2)
        vertex(x, yy, if (horizontal) color2 else color3)
        vertex(xx, yy, if (horizontal) color1 else color4)
    }
}

fun GradientRect(
    x: Float, y: Float, xx: Float, yy: Float, color1: ArgbColor, color2: ArgbColor = color1,
    color3: ArgbColor = color1, color4: ArgbColor = color1, horizontal: Boolean = false
) = GradientRect(x, y, xx, yy, color1.argb, color2.argb, color3.argb, color4.argb, horizontal)

/** Draws untextured, blended, smooth-shaded vertices between glBegin and glEnd. */
internal inline fun drawShape(mode: Int, vertices: () -> Unit) {
    GL11.glDisable(GL11.GL_TEXTURE_2D)
    GL11.glDisable(GL11.GL_ALPHA_TEST)
    GL11.glEnable(GL11.GL_BLEND)
    GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA)
    GL11.glShadeModel(GL11.GL_SMOOTH)
    GL11.glBegin(mode)
    vertices()
    GL11.glEnd()
    GL11.glShadeModel(GL11.GL_FLAT)
    GL11.glEnable(GL11.GL_ALPHA_TEST)
    GL11.glEnable(GL11.GL_TEXTURE_2D)
    GL11.glColor4f(1f, 1f, 1f, 1f)
}

/** One vertex in an ArgbColor value (bytes R, G, B, A from the top). */
internal fun vertex(x: Float, y: Float, c: Int) {
    GL11.glColor4ub((c ushr 24).toByte(), (c shr 16).toByte(), (c shr 8).toByte(), c.toByte())
    GL11.glVertex2f(x, y)
}
