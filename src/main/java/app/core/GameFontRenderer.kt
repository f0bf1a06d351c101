/*
 * Serves as the shared text renderer, passing drawing and measuring on to one engine built from
 * the user's font choice at size 64. reload invalidates the current engine and builds a new one,
 * so later calls pick up a changed font setting.
 */
package app.core

import java.awt.Font

object GameFontRenderer : FontType {
    private val defaultFont = Font("Microsoft YaHei UI Regular", Font.PLAIN, 64)
    private var engine = createEngine()

    fun reload() {
        engine.invalidate()
        engine = createEngine()
    }

    /**
     * Any exception while resolving the font, including a selected value that is not a FontHolder,
     * falls back to FontContext.fallbackFont.
     */
    private fun createEngine(): StyledFontRenderer = IconFontRenderer(
        try {
            if (FontMetrics.useSystemFont()) {
                defaultFont
            } else {
                Font((FontMetrics.selectedFont().value as FontHolder).fontName, Font.PLAIN, 64)
            }
        } catch (ex: Exception) {
            ModLogger.warn("Failed loading main font. Using Sans Serif font.")
            ex.printStackTrace()
            FontContext.fallbackFont()
        }
    )

    fun drawStringShifted(
        string: String,
        x: Float,
        y: Float,
        color: Int,
        scale: Float,
        shadow: Boolean
    ) {
        var color = color
        // Colors whose top six bits are all zero get full alpha, so 0x00FF0000 and 0x03FF0000 both
        // become 0xFFFF0000.
        if (color and -0x4000000 == 0) color = color or -0x1000000
        GlState.setAlphaTest(false)
        // Moves alpha from the top byte to the bottom, turning 0xFF112233 into 0x112233FF, and
        // draws one unit higher with alpha testing off.
        drawString(string, x, y - 1, ColorUtils.wrap((color and 16777215) shl 8 or (color shr 24 and 255)), scale, shadow)
        GlState.setAlphaTest(true)
    }

    fun drawCenteredString(
        string: String,
        x: Float,
        y: Float,
        color: Int,
        scale: Float,
        shadow: Boolean
    ) {
        engine.drawString(string, x - this.getStringWidthScaled(string, scale) / 2, y, color, scale, shadow)
    }

    override fun drawString(string: String, x: Float, y: Float, color: Int, scale: Float, shadow: Boolean, option: Boolean) =
        engine.drawString(string, x, y, color, scale, shadow, option)

    override fun getStringWidthScaled(text: String, scale: Float): Float = engine.getStringWidthScaled(text, scale)

    override fun getCharWidthScaled(c: Char, scale: Float): Float = engine.getCharWidthScaled(c, scale)

    /**
     * Line height is the engine's metric height times the global line scale times the requested
     * scale.
     */
    override fun getHeightScaled(scale: Float): Float = engine.metrics().height() * FontMetrics.lineScale() * scale
}
