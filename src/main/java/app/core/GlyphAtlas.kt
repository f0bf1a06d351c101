/*
 * Rasterises the 512 characters of one page (char codes page*512 to page*512+511) with Java2D into
 * a greyscale image, then hands the bytes to ByteTexture and keeps one GlyphInfo per character for
 * building quads. Layout runs first: each character gets a padded cell, and cells run left to
 * right, wrapping into a new row when the atlas width would be exceeded, so the image height is
 * only known after that pass. The alpha uniform location is looked up once and shared by all
 * atlases.
 */
package app.core

import java.awt.Color
import java.awt.RenderingHints
import java.awt.image.BufferedImage
import java.awt.image.DataBufferByte
import kotlin.math.ceil
import org.lwjgl.opengl.GL11.*
import org.lwjgl.opengl.GL20.glGetUniformLocation
import org.lwjgl.opengl.GL20.glUniform1f

/** One glyph: advance [left], quad offset and size in text units, and its texture rectangle. */
class GlyphInfo(
    val left: Float, val offset: Float, val width: Float, val height: Float,
    val u0: Float, val v0: Float, val u1: Float, val v1: Float
)

/** One page of 512 characters of a style, rendered into a red-channel texture. */
class GlyphAtlas(style: FontContext.Style, private val page: Int, pad: Int, atlasWidth: Int, unit: Float) {
    private val glyphs: Array<GlyphInfo>
    private val texture: ByteTexture

    init {
        val metrics = style.font.getLineMetrics("Ag", FontContext.frc)
        val rowHeight = ceil(metrics.height).toInt() + pad * 2
        val xs = IntArray(512)
        val ys = IntArray(512)
        // Cell width in pixels is the advance divided by unit, rounded up, plus padding on both
        // sides; (page shl 9) or it forms the char code, so page 1, index 65 is char 577.
        val widths = IntArray(512) { ceil(style.advance((page shl 9 or it).toChar()) / unit).toInt() + pad * 2 }
        var x = 0
        var y = 0
        for (i in 0 until 512) {
            // A cell that would cross the right edge starts the next row at x 0.
            if (x + widths[i] > atlasWidth) { x = 0; y += rowHeight }
            xs[i] = x
            ys[i] = y
            x += widths[i]
        }
        // The top of the last row plus one row height gives the image height.
        val height = y + rowHeight
        val image = BufferedImage(atlasWidth, height, BufferedImage.TYPE_BYTE_GRAY)
        val g = image.createGraphics()
        g.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING, RenderingHints.VALUE_TEXT_ANTIALIAS_ON)
        g.setRenderingHint(RenderingHints.KEY_FRACTIONALMETRICS, RenderingHints.VALUE_FRACTIONALMETRICS_ON)
        g.color = Color.WHITE
        glyphs = Array(512) { i ->
            val c = (page shl 9 or i).toChar()
            val advance = style.advance(c)
            // Characters with no advance are not drawn, but they still keep their cell and get a
            // GlyphInfo.
            if (advance > 0f) {
                g.font = style.fontFor(c)
                // The baseline sits at the cell top plus padding plus ascent, so glyphs fit the
                // row height taken from the "Ag" metrics.
                g.drawString(c.toString(), (xs[i] + pad).toFloat(), ys[i] + pad + metrics.ascent)
            }
            // The -pad*unit offset moves the quad so its padding lies before the glyph origin;
            // width and height are the padded cell in text units; u and v are the cell corners
            // divided by the image size.
            GlyphInfo(
                advance, -pad * unit, widths[i] * unit, rowHeight * unit,
                xs[i].toFloat() / atlasWidth, ys[i].toFloat() / height,
                (xs[i] + widths[i]).toFloat() / atlasWidth, (ys[i] + rowHeight).toFloat() / height
            )
        }
        g.dispose()
        texture = ByteTexture((image.raster.dataBuffer as DataBufferByte).data, atlasWidth, height, 2)
        texture.bind()
        // Minification blends between mipmap levels; magnification is plain linear.
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
        texture.unbind()
    }

    fun texture(): GlTextureHandle = texture

    fun glyphs(): Array<GlyphInfo> = glyphs

    fun pageIndex(): Int = page

    /** Sets the font shader's alpha factor; the shader must be bound. */
    fun applyAlpha(alpha: Float) = glUniform1f(alphaLocation, alpha)

    fun delete() = texture.delete()

    private companion object {
        // Lazy, so the location is read once, on the first applyAlpha.
        val alphaLocation by lazy { glGetUniformLocation(FontShader.id, "alpha") }
    }
}
