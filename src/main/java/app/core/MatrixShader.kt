package app.core

import org.joml.Matrix4f
import org.lwjgl.opengl.GL20.glGetUniformLocation

/** Shader program with `projection` and `modelView` matrix uniforms; it must be bound to upload. */
open class MatrixShader(vsh: String, fsh: String) : ShaderProgram(vsh, fsh) {
    private val projectionLocation = glGetUniformLocation(id, "projection")
    private val modelViewLocation = glGetUniformLocation(id, "modelView")

    fun uploadProjectionFromGl() = MatrixBuffer.captureProjection().uploadUniform(projectionLocation)

    fun uploadModelView(matrix: Matrix4f) = MatrixBuffer.loadMatrix(matrix).uploadUniform(modelViewLocation)
}
