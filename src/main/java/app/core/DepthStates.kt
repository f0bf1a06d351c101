package app.core

import net.minecraft.client.renderer.GlStateManager
import org.lwjgl.opengl.GL11

/** Clears depth and turns on depth writes, so the next shape marks the area later draws may use. */
class DepthClearState : Action {
    override fun run() {
        GL11.glClearDepth(1.0)
        GlStateManager.clear(GL11.GL_DEPTH_BUFFER_BIT)
        GlStateManager.enableDepth()
        GlStateManager.depthMask(true)
        GL11.glDepthFunc(GL11.GL_LEQUAL)
    }
}

/** Draws only where the depth equals the marked area. */
class DepthEqualState : Action {
    override fun run() = GL11.glDepthFunc(GL11.GL_EQUAL)
}

/** Back to the usual depth test. */
class DepthLequalState : Action {
    override fun run() = GL11.glDepthFunc(GL11.GL_LEQUAL)
}
