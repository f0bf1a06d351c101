/*
 * Gathers glyph quads for one atlas, then build() turns them into a static VAO with vertex and
 * index buffers and passes them to a GlyphMesh. Each vertex packs position, uv and an RGBA byte
 * colour into 20 bytes. All quads are written first as shadows moved half a unit, then again in
 * place, so drawing the indices in order puts the text over its shadow. Attribute locations come
 * from FontShader, so that shader must exist before build runs.
 */
package app.core

import org.lwjgl.BufferUtils
import org.lwjgl.opengl.GL11.GL_FLOAT
import org.lwjgl.opengl.GL11.GL_UNSIGNED_BYTE
import org.lwjgl.opengl.GL15.*
import org.lwjgl.opengl.GL20.glEnableVertexAttribArray
import org.lwjgl.opengl.GL20.glGetAttribLocation
import org.lwjgl.opengl.GL20.glVertexAttribPointer
import org.lwjgl.opengl.GL30.glBindVertexArray
import org.lwjgl.opengl.GL30.glGenVertexArrays
import java.nio.ByteBuffer

/**
 * Collects the glyph quads of one atlas into a mesh that holds every quad twice, the shadow copies
 * first. Vertex colour alpha 0 means the draw colour, 0x80 its shadow, 0xFF the colour given.
 */
class GlyphMeshBuilder(private val atlas: GlyphAtlas, private val scale: Float) {
    private class Quad(val x: Float, val y: Float, val glyph: GlyphInfo, val color: Int)

    private val quads = ArrayList<Quad>()

    fun addGlyph(x: Float, y: Float, glyph: GlyphInfo, color: Int) {
        quads += Quad(x, y, glyph, color)
    }

    fun build(): GlyphMesh {
        // Two copies of each quad, four vertices each, 20 bytes per vertex.
        val vertices = BufferUtils.createByteBuffer(quads.size * 2 * 4 * 20)
        for (shadow in booleanArrayOf(true, false)) for (q in quads) {
            val o = if (shadow) 0.5f else 0f
            // For a shadow, 0 (the draw colour) becomes 0x80, which marks its shadow. A given
            // colour has each RGB byte divided by four, with the mask stopping bits from spilling
            // into the next byte, and alpha forced to 0xFF: 0xFF8040FF becomes 0x3F2010FF.
            val color = if (!shadow) q.color else if (q.color == 0) 0x80 else (q.color ushr 2 and 0x3F3F3F00) or 0xFF
            val g = q.glyph
            // Corners are scaled first; shadows then add 0.5.
            val x0 = (q.x + g.offset) * scale + o
            val y0 = (q.y + g.offset) * scale + o
            val x1 = x0 + g.width * scale
            val y1 = y0 + g.height * scale
            vertices.vertex(x0, y0, g.u0, g.v0, color).vertex(x0, y1, g.u0, g.v1, color)
                .vertex(x1, y1, g.u1, g.v1, color).vertex(x1, y0, g.u1, g.v0, color)
        }
        vertices.flip()
        val indices = BufferUtils.createShortBuffer(quads.size * 2 * 6)
        // Two triangles per quad copy: 0-1-2 and 2-3-0.
        for (i in 0 until quads.size * 2) for (k in intArrayOf(0, 1, 2, 2, 3, 0)) indices.put((i * 4 + k).toShort())
        indices.flip()

        val vao = glGenVertexArrays()
        glBindVertexArray(vao)
        val vbo = glGenBuffers()
        glBindBuffer(GL_ARRAY_BUFFER, vbo)
        glBufferData(GL_ARRAY_BUFFER, vertices, GL_STATIC_DRAW)
        attribute("position", 2, GL_FLOAT, 0)
        attribute("uv", 2, GL_FLOAT, 8)
        attribute("color", 4, GL_UNSIGNED_BYTE, 16)
        val ibo = glGenBuffers()
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, ibo)
        glBufferData(GL_ELEMENT_ARRAY_BUFFER, indices, GL_STATIC_DRAW)
        // The VAO is unbound before the array buffer and the element buffer is left bound, so the
        // element buffer stays recorded in the VAO.
        glBindVertexArray(0)
        glBindBuffer(GL_ARRAY_BUFFER, 0)
        return GlyphMesh(atlas, quads.size, vao, vbo, ibo)
    }

    /**
     * Writes one 20-byte vertex: four floats, then the colour bytes from most to least
     * significant, which is R, G, B, A for 0xRRGGBBAA.
     */
    private fun ByteBuffer.vertex(x: Float, y: Float, u: Float, v: Float, color: Int): ByteBuffer =
        putFloat(x).putFloat(y).putFloat(u).putFloat(v)
            .put((color ushr 24).toByte()).put((color shr 16).toByte()).put((color shr 8).toByte()).put(color.toByte())

    private fun attribute(name: String, size: Int, type: Int, offset: Int) {
        val location = glGetAttribLocation(FontShader.id, name)
        // An attribute the shader lacks (negative location) is skipped.
        if (location < 0) return
        glEnableVertexAttribArray(location)
        // Byte colours are normalized to 0..1; the stride is the 20-byte vertex.
        glVertexAttribPointer(location, size, type, type == GL_UNSIGNED_BYTE, 20, offset.toLong())
    }
}
