/*
 * Holds one atlas page's laid-out glyphs in a vertex array with its vertex and index buffers, and
 * draws them with that page's texture. indexCount counts quads, and each quad takes six indices.
 */
package app.core

import org.lwjgl.opengl.GL11.GL_TRIANGLES
import org.lwjgl.opengl.GL11.GL_UNSIGNED_SHORT
import org.lwjgl.opengl.GL11.glDrawElements
import org.lwjgl.opengl.GL15.GL_ELEMENT_ARRAY_BUFFER
import org.lwjgl.opengl.GL15.glBindBuffer
import org.lwjgl.opengl.GL15.glDeleteBuffers
import org.lwjgl.opengl.GL30.glBindVertexArray
import org.lwjgl.opengl.GL30.glDeleteVertexArrays

class GlyphMesh(
    private val page: GlyphAtlas,
    private val indexCount: Int,
    private val vertexArray: Int,
    private val vertexBuffer: Int,
    private val indexBuffer: Int
) {
    fun draw(isShadow: Boolean, alpha: Float) {
        page.texture().bind()
        page.applyAlpha(alpha)

        glBindVertexArray(vertexArray)
        glBindBuffer(GL_ELEMENT_ARRAY_BUFFER, indexBuffer)

        // The shadow quads come first in the index buffer, followed by the main quads
        if (isShadow) {
            // The shadow pass draws the shadow quads and the main quads in one call.
            glDrawElements(
                GL_TRIANGLES, 6 * indexCount * 2, GL_UNSIGNED_SHORT, 0L
            )
        } else {
            // The offset is in bytes: with indexCount 10, unsigned shorts place the main quads at
            // byte 120, which is index 60, and the call draws 60 indices.
            glDrawElements(
                GL_TRIANGLES, 6 * indexCount, GL_UNSIGNED_SHORT, 6L * indexCount * 2
            )
        }
    }

    fun delete() {
        glDeleteVertexArrays(vertexArray)
        glDeleteBuffers(vertexBuffer)
        glDeleteBuffers(indexBuffer)
    }
}
