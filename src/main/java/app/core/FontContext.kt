/*
 * Derives plain, bold and italic fonts from one renderer, each caching per-character advances and
 * up to 128 glyph atlas pages made on first use. A TextState walks § codes to pick the style and
 * colour used for the characters after them.
 */
package app.core

import java.awt.Font
import java.awt.font.FontRenderContext

/** The plain, bold and italic glyph sets of one renderer, and the state that reads § codes. */
class FontContext(private val renderer: StyledFontRenderer) {
    /**
     * The list index is the style index: 0 plain, 1 bold, 2 italic, which consumeFormatCode relies
     * on.
     */
    val styles = listOf(Font.PLAIN, Font.BOLD, Font.ITALIC).mapIndexed { i, s -> Style(renderer.font.deriveFont(s), i) }

    inner class Style(val font: Font, private val index: Int) {
        private val pages = arrayOfNulls<GlyphAtlas>(128)
        private val advances = HashMap<Char, Float>()

        fun height(): Float = renderer.getHeight()
        fun styleIndex(): Int = index
        /**
         * Characters this font cannot show use the shared fallback, resized to this style and
         * size.
         */
        fun fontFor(c: Char): Font = if (font.canDisplay(c)) font else fallback.deriveFont(font.style, font.size2D)

        /** Advance in text units; 0 for characters no font can draw. */
        fun advance(c: Char): Float = advances.getOrPut(c) {
            val f = fontFor(c)
            // Control characters, and characters the chosen font still cannot show, get width 0.
            // Other widths are scaled by renderer.unit, and each result is cached.
            if (Character.isISOControl(c) || !f.canDisplay(c)) 0f
            else f.getStringBounds(c.toString(), frc).width.toFloat() * renderer.unit
        }

        /**
         * page must be in 0..127.
         */
        fun atlas(page: Int): GlyphAtlas = pages[page]
            ?: GlyphAtlas(this, page, renderer.getGlyphMargin().toInt(), renderer.atlasWidth, renderer.unit).also { pages[page] = it }

        fun delete() = pages.forEach { it?.delete() }
    }

    /** Colour is 0xRRGGBBAA, or 0 for the colour the text is drawn with. */
    inner class TextState {
        var currentStyle = styles[0]
        private var color = 0
        private var skip = false

        fun getColor(): Int = color

        /** Consumes a § code and the character after it when [flag] is set. */
        fun consumeFormatCode(text: String, index: Int, flag: Boolean): Boolean {
            // The call after a code is the code's letter, which is consumed here unread.
            if (skip) { skip = false; return true }
            // A § as the last character is not a code.
            if (!flag || text[index] != '\u00a7' || index + 1 >= text.length) return false
            skip = true
            // Digits and a–f give 0..15, l 17, o 20 and r 21; other letters or unknown characters
            // (-1) are still consumed but change nothing.
            val code = "0123456789abcdefklmnor".indexOf(text[index + 1].lowercaseChar())
            when (code) {
                in 0..15 -> { color = colorOf(code); currentStyle = styles[0] }
                17 -> currentStyle = styles[1]
                20 -> currentStyle = styles[2]
                21 -> { color = 0; currentStyle = styles[0] }
            }
            return true
        }
    }

    fun createTextState() = TextState()

    fun delete() = styles.forEach { it.delete() }

    companion object {
        /**
         * Antialiased with fractional metrics, so advances are not rounded to whole pixels.
         */
        val frc = FontRenderContext(null, true, true)
        private val fallback by lazy { fallbackFont() }

        @JvmStatic
        fun fallbackFont() = Font(Font.SANS_SERIF, Font.PLAIN, 64)

        /**
         * Bit 3 adds 85 to every channel, and bits 2, 1 and 0 add 170 to red, green and blue. Code
         * 6 gets 85 more red: 255, 170, 0. Code 12 gives 255, 85, 85.
         */
        private fun colorOf(i: Int): Int {
            val j = (i shr 3 and 1) * 85
            return ArgbColor.argb((i shr 2 and 1) * 170 + j + (if (i == 6) 85 else 0), (i shr 1 and 1) * 170 + j, (i and 1) * 170 + j, 255)
        }
    }
}
