/*
 * Wraps one string draw as an Action, fixing position, colour, scale, shadow and font so the draw
 * can run later.
 */
package app.core

/** Draws [text] at ([x], [y]) through [font]; [color] is an ArgbColor value. */
class TextLabel(
    val text: String,
    val x: Float,
    val y: Float,
    val color: Int,
    val scale: Float = 1f,
    val shadow: Boolean = false,
    val font: FontRenderer2 = GameFontRenderer,
    val extra: Any? = null
) : Action {
    override fun run() {
        font.drawString(text, x, y, color, scale, shadow)
    }
}

/**
 * Takes the packed argb int from an ArgbColor and builds the same label.
 */
fun TextLabel(
    text: String, x: Float, y: Float, color: ArgbColor, scale: Float = 1f, shadow: Boolean = false,
    font: FontRenderer2 = GameFontRenderer, extra: Any? = null
) = TextLabel(text, x, y, color.argb, scale, shadow, font, extra)
