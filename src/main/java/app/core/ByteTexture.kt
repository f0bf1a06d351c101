/*
 * Creates a mipmapped OpenGL 2D texture from a byte array at construction, passing it to
 * TextureUploader.uploadRedBytes with the w and h reported by the overridden getters.
 */
package app.core

import org.lwjgl.opengl.GL11.*
import org.lwjgl.opengl.GL12.*
import org.lwjgl.opengl.GL30.*

class ByteTexture(
    data: ByteArray,
    private val w: Int,
    private val h: Int,
    filter: Int
) : GlTextureHandle() {
    override fun getWidth() = w
    override fun getHeight() = h

    init {
        generate()
        bind()

        // filter caps the mipmap levels and LOD range.
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_LOD, 0)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAX_LOD, filter)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_BASE_LEVEL, 0)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAX_LEVEL, filter)

        TextureUploader.uploadRedBytes(data, width, height)
        glGenerateMipmap(GL_TEXTURE_2D)

        unbind()
    }
}
