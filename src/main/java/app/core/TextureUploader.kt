/*
 * Uploads pixel data to the currently bound GL_TEXTURE_2D through one shared direct buffer. ARGB
 * images are turned into packed int pixels and sent as BGRA with reversed 8_8_8_8 packing. Alpha
 * and red data are sent as one byte per pixel. Each upload fills the buffer, sets its limit, calls
 * glTexImage2D and then clears the buffer, so the next call starts at position zero.
 */
package app.core

import java.awt.image.BufferedImage
import java.awt.image.DataBuffer
import net.minecraft.client.renderer.GLAllocation
import org.lwjgl.opengl.GL11.*
import org.lwjgl.opengl.GL12
import org.lwjgl.opengl.GL30.GL_R8

object TextureUploader {
    /**
     * Sized for 4096*4096 pixels at 4 bytes each, which is 67,108,864 bytes.
     */
    private val buffer = GLAllocation.createDirectByteBuffer(4096 * 4096 * 4)
    /**
     * The int view shares the bytes of buffer but keeps its own position, so writing through it
     * does not move the position of buffer. That is why the limit is set separately below.
     */
    private val intView = buffer.asIntBuffer()

    fun uploadArgbImage(bufferedImage: BufferedImage, internalFormat: Int) {
        uploadPixels(bufferedImage.toArgbPixels(), internalFormat, bufferedImage.width, bufferedImage.height)
    }

    fun uploadPixels(data: IntArray, internalFormat: Int, width: Int, height: Int) {
        intView.clear().put(data)
        // The limit is counted in bytes. For example, 100 ints give a limit of 400, so GL reads
        // only this image's bytes.
        buffer.limit(data.size * 4)
        glTexImage2D(GL_TEXTURE_2D, 0, internalFormat, width, height, 0, GL12.GL_BGRA, GL12.GL_UNSIGNED_INT_8_8_8_8_REV, buffer)
        buffer.clear()
    }

    fun uploadAlphaImage(bufferedImage: BufferedImage) {
        uploadAlphaBytes(bufferedImage.toAlphaBytes(), bufferedImage.width, bufferedImage.height)
    }

    fun uploadAlphaBytes(data: ByteArray, width: Int, height: Int) {
        // put followed by flip sets the limit to data.size and the position to 0. For example, a
        // 16x16 alpha image gives a limit of 256.
        buffer.put(data)
        buffer.flip()

        glTexImage2D(GL_TEXTURE_2D, 0, GL_ALPHA, width, height, 0, GL_ALPHA, GL_UNSIGNED_BYTE, buffer)
        buffer.clear()
    }

    fun uploadAlphaImageDirect(bufferedImage: BufferedImage) {
        uploadAlphaBytes(bufferedImage.toAlphaBytes(), bufferedImage.width, bufferedImage.height)
    }

    fun uploadRedBytes(data: ByteArray, width: Int, height: Int) {
        buffer.put(data)
        buffer.flip()
        glTexImage2D(GL_TEXTURE_2D, 0, GL_R8, width, height, 0, GL_RED, GL_UNSIGNED_BYTE, buffer)
        buffer.clear()

    }

    /**
     * Walks the pixels in row order. For each pixel, it reads the data elements into one reused
     * array that matches the raster's transfer type, then asks the color model for the alpha,
     * giving one byte per pixel.
     */
    fun BufferedImage.toAlphaBytes(): ByteArray {
        val bytesPerPixel = raster.numBands
        var argb: Any? = null

        argb = when (raster.dataBuffer.dataType) {
            DataBuffer.TYPE_BYTE -> ByteArray(bytesPerPixel)
            DataBuffer.TYPE_USHORT -> ShortArray(bytesPerPixel)
            DataBuffer.TYPE_INT -> IntArray(bytesPerPixel)
            DataBuffer.TYPE_FLOAT -> FloatArray(bytesPerPixel)
            DataBuffer.TYPE_DOUBLE -> DoubleArray(bytesPerPixel)
            else -> throw IllegalArgumentException("Unknown data buffer type: " + raster.dataBuffer.dataType)
        }
        val data = ByteArray(this.width * this.height)
        var i = 0
        for (y in 0 until height)
            for (x in 0 until width) {
                argb = raster.getDataElements(x, y, argb)
                // toByte keeps the low 8 bits, so alpha 255 is stored as -1, which GL reads as
                // unsigned 255.
                data[i++] = colorModel.getAlpha(argb).toByte()
            }
        return data
    }

    /**
     * Follows the same row-major walk as toAlphaBytes, but getRGB yields one packed ARGB int per
     * pixel. The BGRA and INT_8_8_8_8_REV format used by uploadPixels takes that int as is.
     */
    fun BufferedImage.toArgbPixels(): IntArray {
        val bytesPerPixel = raster.numBands
        var args: Any? = when (raster.dataBuffer.dataType) {
            DataBuffer.TYPE_BYTE -> ByteArray(bytesPerPixel)
            DataBuffer.TYPE_USHORT -> ShortArray(bytesPerPixel)
            DataBuffer.TYPE_INT -> IntArray(bytesPerPixel)
            DataBuffer.TYPE_FLOAT -> FloatArray(bytesPerPixel)
            DataBuffer.TYPE_DOUBLE -> DoubleArray(bytesPerPixel)
            else -> throw IllegalArgumentException("Unknown data buffer type: " + raster.dataBuffer.dataType)
        }
        val data = IntArray(width * height)
        var i = 0
        for (y in 0 until height)
            for (x in 0 until width) {
                args = raster.getDataElements(x, y, args)
                data[i++] = colorModel.getRGB(args)
            }
        return data
    }
}
