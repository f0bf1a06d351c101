/*
 * Creates and fills an OpenGL 2D texture from a BufferedImage at construction: binds it, uploads
 * pixels via TextureLoader, builds mipmaps, then unbinds.
 */
package app.core

import java.awt.image.BufferedImage
import org.lwjgl.opengl.GL11.*
import org.lwjgl.opengl.GL12.*
import org.lwjgl.opengl.GL30.*

class BufferedTexture(
    bufferedImage: BufferedImage,
    format: Int,
    filter: Int
) : TextureSet() {

    init {
        width = bufferedImage.width
        height = bufferedImage.height
        generate()
        bind()

        // filter caps mipmap levels and LOD; filter 3 keeps levels 0 through 3.
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_LOD, 0)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAX_LOD, filter)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_BASE_LEVEL, 0)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAX_LEVEL, filter)

        TextureLoader.uploadImage(bufferedImage, format, width, height)
        glGenerateMipmap(GL_TEXTURE_2D)

        unbind()

    }
}
