package app.core

import java.nio.FloatBuffer
import net.minecraft.client.renderer.GLAllocation
import net.minecraft.client.renderer.OpenGlHelper
import org.joml.Matrix4f
import org.lwjgl.opengl.GL11

/**
 * Utility for capturing (via OpenGL) and uploading JOML [Matrix4f] to GPU uniforms.
 */
object MatrixBuffer {
    /**
     * One shared 16-float buffer; each capture or load overwrites the previous matrix.
     */
    val buffer: FloatBuffer = GLAllocation.createDirectFloatBuffer(16)

    /**
     * Reads the current OpenGL projection matrix into the buffer.
     */
    fun captureProjection(): MatrixBuffer {
        // Resets position to 0 so the read fills all 16 floats from the start.
        buffer.clear()
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, buffer)
        return this@MatrixBuffer
    }

    /**
     * Reads the current OpenGL model-view matrix into the buffer.
     */
    fun captureModelView(): MatrixBuffer {
        buffer.clear()
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, buffer)
        return this@MatrixBuffer
    }

    /**
     * Loads a JOML matrix into the buffer (for cases where you've computed the matrix inside JOML).
     */
    fun loadMatrix(matrix: Matrix4f): MatrixBuffer {
        // JOML writes at the buffer's current position and does not move it.
        matrix.get(buffer)
        return this@MatrixBuffer
    }

    /**
     * Returns the buffer contents as a new Matrix4f.
     */
    fun toMatrix(): Matrix4f = Matrix4f(buffer)

    /**
     * Reads the buffer contents into an existing Matrix4f.
     */
    fun readInto(matrix: Matrix4f) { matrix.set(buffer) }

    /**
     * Uploads the buffer contents to a GL uniform location.
     *
     * @param location The uniform location (from glGetUniformLocation)
     */
    fun uploadUniform(location: Int) {
        // Column-major layout, as GL and JOML both use, so no transpose is requested.
        OpenGlHelper.glUniformMatrix4(location, false, buffer)
    }
}
