/*
 * Lays out each distinct string once into a GlyphBatch through a lazily built FontContext, then
 * draws that batch with alpha blending under the current model-view matrix moved to the text
 * position. Batches are cached by string and swept for expiry at most once a second while drawing.
 * Widths are summed from per-character advances, skipping format codes. invalidate drops every
 * batch and the context, and the next draw or width query rebuilds them.
 */
package app.core

import java.awt.Font
import org.lwjgl.opengl.GL11

/**
 * Draws text of a java.awt.Font from glyph atlases rendered at [size] pixels, [atlasWidth] wide;
 * one text unit is size / 8 pixels. Laid-out strings are cached until they expire.
 */
open class StyledFontRenderer(val font: Font, val size: Int, val atlasWidth: Int) : FontType {
    /**
     * Converts the font's pixel metrics to text units; for size 32 it is 0.25, so a 24-pixel
     * ascent reports as 6.
     */
    val unit = 8f / size
    private val lineMetrics by lazy { font.getLineMetrics("Ag", FontContext.frc) }
    private var context: FontContext? = null
    private val batches = HashMap<String, GlyphBatch>()
    private val modelView = org.joml.Matrix4f()
    private var lastPurge = 0L

    open fun getAscent(): Float = lineMetrics.ascent * unit
    open fun getDescent(): Float = lineMetrics.descent * unit
    open fun getLeading(): Float = lineMetrics.leading * unit
    override fun getHeight(): Float = lineMetrics.height * unit
    open fun getBaseline(): Float = getAscent()
    open fun getGlyphMargin(): Float = 2f

    fun context(): FontContext = context ?: FontContext(this).also { context = it }

    fun metrics(): FontContext.Style = context().styles[0]

    /** Frees every cached string and atlas texture. */
    fun invalidate() {
        batches.values.forEach { it.release() }
        batches.clear()
        context?.delete()
        context = null
    }

    override fun drawString(text: String, x: Float, y: Float, color: Int, scale: Float, shadow: Boolean, option: Boolean) {
        val now = System.currentTimeMillis()
        if (now - lastPurge > 1000L) {
            lastPurge = now
            batches.values.removeIf { it.isExpired(now) }
        }
        // Keyed by the text alone: colour, scale and shadow are applied at render time, so one
        // layout serves every style of the same string.
        val batch = batches.getOrPut(text) { GlyphBatch(text).layout(context(), 0f, 1f, 1f) }
        GlState.setBlend(true)
        GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA)
        // modelView is reused and changed in place by translate and scale, so it is refilled from
        // the current matrix on each draw.
        MatrixBuffer.captureModelView().readInto(modelView)
        batch.render(modelView.translate(x, y, 0f).scale(scale), color, shadow, 1f)
    }

    override fun getStringWidthScaled(text: String, scale: Float): Float {
        val state = context().createTextState()
        var width = 0f
        for (i in text.indices) if (!state.consumeFormatCode(text, i, true)) width += state.currentStyle.advance(text[i])
        return width * scale
    }

    override fun getCharWidthScaled(c: Char, scale: Float): Float = metrics().advance(c) * scale

    override fun getHeightScaled(scale: Float): Float = getHeight() * scale
}

/** Renderer of the game font at the font's own point size. */
class IconFontRenderer(font: Font) : StyledFontRenderer(font, font.size, 2048)
