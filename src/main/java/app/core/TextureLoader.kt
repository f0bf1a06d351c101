/*
 * Loads images from the classpath or disk into BufferedTexture objects and applies clamp wrapping
 * and trilinear filtering, returning null on any exception. uploadImage stages pixels in one
 * shared direct buffer, so it is synchronized and clears the buffer after each upload.
 */
package app.core

import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import net.minecraft.client.renderer.GLAllocation
import org.lwjgl.opengl.GL11.*
import org.lwjgl.opengl.GL12.*
import org.lwjgl.opengl.GL14.*

object TextureLoader {

    // Holds 16 * 1024 * 1024 ints, so an image may have at most that many pixels, e.g. 4096 by
    // 4096.
    private val buffer = GLAllocation.createDirectIntBuffer(16 * 1024 * 1024)

    @Synchronized
    fun uploadImage(bufferedImage: BufferedImage, format: Int, width: Int, height: Int) {
        val pixels = IntArray(width * height)
        // getRGB yields packed ARGB ints, matched by GL_BGRA with the reversed 8_8_8_8 type.
        bufferedImage.getRGB(0, 0, width, height, pixels, 0, width)

        buffer.put(pixels)
        // flip limits the buffer to the pixels just written so glTexImage2D reads only them.
        buffer.flip()
        glTexImage2D(GL_TEXTURE_2D, 0, format, width, height, 0, GL_BGRA, GL_UNSIGNED_INT_8_8_8_8_REV, buffer)
        buffer.clear()
    }

    fun loadResource(path: String, filter: Int = 3): BufferedTexture? {
        return try {
            val bufferedImage = TextureLoader::class.java.getResourceAsStream((path)).use { ImageIO.read(it) }
            applyTextureParams(BufferedTexture(bufferedImage, GL_RGBA, filter))
        } catch (e: Exception) {
            null
        }
    }

    fun loadFile(path: String, filter: Int = 3): BufferedTexture? {
        return try {
            val bufferedImage = ImageIO.read(File(path))
            applyTextureParams(BufferedTexture(bufferedImage, GL_RGBA, filter))
        } catch (e: Exception) {
            null
        }
    }

    private fun applyTextureParams(texture: BufferedTexture): BufferedTexture {
        texture.bind()

        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_S, GL_CLAMP_TO_EDGE)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_WRAP_T, GL_CLAMP_TO_EDGE)

        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MAG_FILTER, GL_LINEAR)
        glTexParameteri(GL_TEXTURE_2D, GL_TEXTURE_MIN_FILTER, GL_LINEAR_MIPMAP_LINEAR)

        glTexParameterf(GL_TEXTURE_2D, GL_TEXTURE_LOD_BIAS, -0.5f)

        texture.unbind()

        return texture
    }

}
