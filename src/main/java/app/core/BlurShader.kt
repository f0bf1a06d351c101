package app.core

import org.lwjgl.opengl.GL20.glGetUniformLocation
import org.lwjgl.opengl.GL20.glUniform1i
import org.lwjgl.opengl.GL20.glUniform2f

/** Screen-space pass: the given vertex shader with the shared blur fragment shader. */
class BlurShader(path: String) : ShaderProgram(path, "/assets/minecraft/shaders/gui/WindowBlur.fsh") {
    private val resolutionLocation = glGetUniformLocation(id, "resolution")
    private var width = 1
    private var height = 1

    fun use() = bind()

    /** Stores the screen size and uploads it; the program must be bound. */
    fun setResolution(w: Int, h: Int) {
        width = w
        height = h
        updateUniforms()
    }

    fun updateUniforms() {
        glUniform2f(resolutionLocation, width.toFloat(), height.toFloat())
        glUniform1i(glGetUniformLocation(id, "texture"), 0)
    }
}
