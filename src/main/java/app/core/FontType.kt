/*
 * Defines the text-drawing contract: implementations supply the full seven-argument drawString and
 * the scaled width and height measures, and every other overload forwards to these with scale 1,
 * no shadow and option false. FontRenderer2 is a second name for the same interface.
 */
package app.core

/** Text drawing shared by the game font and the resource fonts; colours are 0xRRGGBBAA. */
interface FontType {
    fun drawString(text: String, x: Float, y: Float, color: Int, scale: Float, shadow: Boolean, option: Boolean)

    fun drawString(text: String, x: Float, y: Float, color: Int, scale: Float = 1f, shadow: Boolean = false) =
        drawString(text, x, y, color, scale, shadow, false)

    /**
     * Passes the packed Int from the ArgbColor's argb property.
     */
    fun drawString(text: String, x: Float, y: Float, color: ArgbColor, scale: Float = 1f, shadow: Boolean = false) =
        drawString(text, x, y, color.argb, scale, shadow, false)

    fun getStringWidthScaled(text: String, scale: Float): Float

    fun getCharWidthScaled(c: Char, scale: Float): Float

    fun getHeightScaled(scale: Float): Float

    fun getStringWidth(text: String): Float = getStringWidthScaled(text, 1f)

    fun getHeight(): Float = getHeightScaled(1f)

    fun getFontHeight(): Float = getHeightScaled(1f)
}

typealias FontRenderer2 = FontType
