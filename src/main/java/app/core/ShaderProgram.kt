/*
 * Compiles a vertex shader and a fragment shader from classpath resources and links them into a GL
 * program. It owns the program id until delete is called. Any failure in compiling or linking logs
 * the info log, deletes the GL objects made so far and throws. The shader objects are detached and
 * deleted once linking succeeds. bind and unbind pass the program id, or 0, to GlState.update.
 */
package app.core

import net.minecraft.client.Minecraft
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.client.multiplayer.PlayerControllerMP
import net.minecraft.client.multiplayer.WorldClient
import net.minecraft.client.network.NetHandlerPlayClient
import org.lwjgl.opengl.GL11
import org.lwjgl.opengl.GL20

open class ShaderProgram(vertShaderPath: String, fragShaderPath: String) : GlObject, GameAccess {
    private val programId: ProgramId

    init {
        val vertShader = compileShader(vertShaderPath, GL20.GL_VERTEX_SHADER)
        // If the fragment shader fails, the vertex shader already made is deleted before the error
        // is rethrown.
        val fragShader = try {
            compileShader(fragShaderPath, GL20.GL_FRAGMENT_SHADER)
        } catch (e: Exception) {
            GL20.glDeleteShader(vertShader)
            throw e
        }

        val id = GL20.glCreateProgram()
        GL20.glAttachShader(id, vertShader)
        GL20.glAttachShader(id, fragShader)
        GL20.glLinkProgram(id)

        // On link failure the info log (up to 1024 characters) is logged and the program and both
        // shaders are deleted before throwing, so no program id is kept.
        if (GL20.glGetProgrami(id, GL20.GL_LINK_STATUS) == GL11.GL_FALSE) {
            val infoLog = GL20.glGetProgramInfoLog(id, 1024)
            ModLogger.error(infoLog)
            GL20.glDeleteProgram(id)
            GL20.glDeleteShader(vertShader)
            GL20.glDeleteShader(fragShader)
            throw IllegalStateException("Shader failed to link")
        }

        programId = id

        // After a successful link the program no longer needs the separate shader objects, so they
        // are detached and deleted at once.
        GL20.glDetachShader(id, vertShader)
        GL20.glDetachShader(id, fragShader)
        GL20.glDeleteShader(vertShader)
        GL20.glDeleteShader(fragShader)
    }

    final override val id: Int
        get() = programId

    private fun compileShader(path: String, type: Int): ShaderId {
        // The !! throws if the resource path is not found. The bytes are decoded as UTF-8.
        val source = javaClass.getResourceAsStream(path)!!.use { it.readBytes() }.decodeToString()
        val shader = GL20.glCreateShader(type)
        GL20.glShaderSource(shader, source)
        GL20.glCompileShader(shader)

        // Only the first 1024 characters of the compile log are read and logged.
        if (GL20.glGetShaderi(shader, GL20.GL_COMPILE_STATUS) == GL11.GL_FALSE) {
            val infoLog = GL20.glGetShaderInfoLog(shader, 1024)
            ModLogger.error(infoLog)
            GL20.glDeleteShader(shader)
            throw IllegalStateException("Failed to compile shader: $path")
        }

        return shader
    }

    override fun bind() {
        GlState.update(id)
    }

    override fun unbind() {
        GlState.update(0)
    }

    /**
     * The id still reads as programId after this call, so the object must not be bound again.
     */
    override fun delete() {
        GL20.glDeleteProgram(programId)
    }
}

typealias ProgramId = Int
typealias ShaderId = Int
