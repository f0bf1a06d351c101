/*
 * Builds a styled font engine either from a TrueType file in the jar's fonts folder or from an
 * installed font by name, sized to size. With jarMetrics set, ascent, descent, leading, height and
 * baseline come from FontMetrics instead of the font.
 */
package app.core

import java.awt.Font

class ResourceFontEngine(
    name: String,
    inJar: Boolean = true,
    private val jarMetrics: Boolean = false,
    size: Int = 64,
    margin: Int = 2048
) : StyledFontRenderer(
    if (inJar) GameFontRenderer.javaClass.getResourceAsStream("/assets/minecraft/fonts/$name.ttf").use {
        Font.createFont(Font.TRUETYPE_FONT, it)
    }.deriveFont(size.toFloat()) else Font(name, Font.PLAIN, size),
    size,
    margin
) {
    override fun getAscent(): Float = if (jarMetrics) { FontMetrics.ascent() } else { super.getAscent() }

    override fun getDescent(): Float = if (jarMetrics) { FontMetrics.descent() } else { super.getDescent() }

    override fun getLeading(): Float = if (jarMetrics) { FontMetrics.leading() } else { super.getLeading() }

    override fun getHeight(): Float = if (jarMetrics) { FontMetrics.lineScale() } else { super.getHeight() }

    override fun getBaseline(): Float = if (jarMetrics) { FontMetrics.baseline() } else { super.getBaseline() }

    // Jar metrics also widen the glyph margin from 2 to 5.
    override fun getGlyphMargin(): Float = if (jarMetrics) 5f else 2f

    fun drawCenteredString(
        string: String,
        x: Float,
        y: Float,
        color: Int,
        scale: Float,
        shadow: Boolean
    ) {
        // Shifts left by half the scaled width so that x marks the center of the text.
        drawString(string, x - getStringWidthScaled(string, scale) / 2, y, color, scale, shadow)
    }
}
