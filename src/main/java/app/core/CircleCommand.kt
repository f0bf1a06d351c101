/*
 * Draws a circle from 36 vertices, 10 degrees (PI/18) apart, filled as a triangle fan or outlined
 * as a line loop.
 */
package app.core

import org.lwjgl.opengl.GL11
import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

class CircleCommand(val x: Float, val y: Float, val radius: Float, val color: Int, val filled: Boolean) : Action {
    override fun run() = drawShape(if (filled) GL11.GL_TRIANGLE_FAN else GL11.GL_LINE_LOOP) {
        for (i in 0 until 36) vertex(x + radius * cos(i * PI / 18).toFloat(), y + radius * sin(i * PI / 18).toFloat(), color)
    }
}
