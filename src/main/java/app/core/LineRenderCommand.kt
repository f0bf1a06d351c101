package app.core

import java.awt.Color

/** One-pixel hue line of six segments of [segmentWidth], starting at ([x], [y]). */
class LineRenderCommand(val x: Double, val segmentWidth: Double, val y: Double) : Action {
    override fun run() {
        for (i in 0 until 6) {
            val left = (x + i * segmentWidth).toFloat()
            GradientRect(left, y.toFloat(), left + segmentWidth.toFloat(), y.toFloat() + 1, hue(i + 1), hue(i), horizontal = true).run()
        }
    }

    private fun hue(i: Int) = Color.HSBtoRGB(i / 6f, 1f, 1f) shl 8 or 0xFF
}
