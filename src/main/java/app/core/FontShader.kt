/*
 * Wraps the font shader program built from the FontRenderer vertex and fragment sources. It ties
 * the sampler to texture unit 0 once at creation, and setUniforms pushes the matrices and a packed
 * color before each draw.
 */
package app.core

import app.core.ArgbColor.Companion.getAlphaFloat
import app.core.ArgbColor.Companion.getBlueFloat
import app.core.ArgbColor.Companion.getGreenFloat
import app.core.ArgbColor.Companion.getRedFloat
import org.joml.Matrix4f
import org.lwjgl.opengl.GL20.glGetUniformLocation
import org.lwjgl.opengl.GL20.glUniform1i
import org.lwjgl.opengl.GL20.glUniform4f

/**
 * Shader used for font rendering. Uses Joml matrices for Model View Matrix
 */
object FontShader : MatrixShader(
    "/assets/minecraft/shaders/general/FontRenderer.vsh",
    "/assets/minecraft/shaders/general/FontRenderer.fsh"
) {

    /**
     * Location of the `defaultColor` uniform variable
     */
    val defaultColorLocation: Int = glGetUniformLocation(id, "defaultColor")

    init {
        bind()
        // The program is bound first because glUniform writes to whichever program is currently
        // bound.
        glUniform1i(glGetUniformLocation(id, "texture"), 0)
        GlState.use(0)
    }

    fun setUniforms(modelView: Matrix4f, color: Int) {
        uploadProjectionFromGl()
        uploadModelView(modelView)

        // The components go in alpha, red, green, blue order, so alpha lands in the first vec4
        // slot.
        glUniform4f(
            defaultColorLocation,
            getAlphaFloat(color),
            getRedFloat(color),
            getGreenFloat(color),
            getBlueFloat(color)
        )
    }


}
