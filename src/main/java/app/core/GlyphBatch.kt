/*
 * Lays a string out once into GPU glyph meshes and redraws them on demand. layout walks the text
 * and groups glyph quads into one builder per style and atlas page, then turns each builder into a
 * mesh. render binds the font shader and draws every mesh, and release or an expired check frees
 * them.
 */
package app.core

import org.joml.Matrix4f
import org.lwjgl.opengl.GL15.GL_ELEMENT_ARRAY_BUFFER
import org.lwjgl.opengl.GL15.glBindBuffer
import org.lwjgl.opengl.GL30.glBindVertexArray

class GlyphBatch(private val text: String) {
    private val meshes = ArrayList<GlyphMesh>()

    private var usesFallback = false

    fun isUsingFallback(): Boolean = usesFallback

    /**
     * The time which the object was created in milliseconds
     */
    private val creationTime: Long = System.currentTimeMillis()

    private var lastAccessTime = creationTime

    fun layout(fontRenderer: FontContext, spacing: Float, lineSpacing: Float, scale: Float): GlyphBatch {
        // Builders are indexed first by style index (three slots) and then by atlas page index
        // (128 slots).
        val meshBuilders = arrayOfNulls<Array<GlyphMeshBuilder?>>(3)

        for (builder in meshBuilders.indices) {
            meshBuilders[builder] = arrayOfNulls(128)
        }

        var x = 0f
        var y = 0f

        val textState = fontRenderer.createTextState()

        var currentPos = 0
        while (currentPos < text.length) {
            val initialPosition = currentPos
            var c = text[currentPos++]

            // Format codes change the text state and produce no glyph.
            if (textState.consumeFormatCode(text, initialPosition, true)) continue

            if (c == '\n') {
                // A newline moves down by the current style's height scaled by lineSpacing and
                // returns to the left edge.
                y += textState.currentStyle.height() * lineSpacing
                x = 0f
                continue
            }

            // Each atlas page holds 512 characters, so U+4E2D (20013) maps to page 39, slot 45.
            val textPage = c.code shr 9
            val atlas = textState.currentStyle.atlas(textPage)
            // This is set once the style returns an atlas for a page other than the one requested,
            // and it stays set.
            usesFallback = usesFallback || atlas.pageIndex() != textPage

            val gi = atlas.glyphs()[c.code - (c.code shr 9 shl 9)]

            val array: Array<GlyphMeshBuilder?>? = meshBuilders[textState.currentStyle.styleIndex()]

            var textMesh = array!![atlas.pageIndex()]
            if (textMesh == null) {
                textMesh = GlyphMeshBuilder(atlas, scale)
                array[atlas.pageIndex()] = textMesh
            }

            textMesh.addGlyph(x, y, gi, textState.getColor())

            x += gi.left + spacing
        }

        // Meshes are built grouped by style, then by page, which is also the order render draws
        // them.
        for (builders in meshBuilders) {
            for (builder in builders!!) {
                if (builder != null) meshes.add(builder.build())
            }
        }

        return this
    }

    fun render(modelView: Matrix4f, color: Int, isShadow: Boolean, alpha: Float) {
        lastAccessTime = System.currentTimeMillis()

        FontShader.bind()
        FontShader.setUniforms(modelView, color)

        for (mesh in meshes) {
            mesh.draw(isShadow, alpha)
        }

        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, 0)
        glBindVertexArray(0)

        GlState.use(0)
    }

    /**
     * The argument is subtracted from the millisecond creation time, so it must use the
     * System.currentTimeMillis scale; from 15000 on, the meshes are freed and true is returned.
     */
    fun isExpired(timeSeconds: Long): Boolean {
        if (timeSeconds - creationTime >= 1000L * 15) {
            release()
            return true
        }
        return false
    }

    fun release() {
        for (mesh in meshes) {
            mesh.delete()
        }
        meshes.clear()
    }

    /**
     * Only the text is compared, so batches laid out with different spacing or scale count as
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as GlyphBatch

        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        return text.hashCode()
    }

}
