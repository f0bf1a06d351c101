package app.core

import java.util.function.Consumer
import org.lwjgl.opengl.GL11

/** Puts the full depth range back once the world is drawn, whatever entity hook narrowed it. */
class WorldRenderHandler : Consumer<Render3DEvent> {
    override fun accept(event: Render3DEvent) = GL11.glDepthRange(0.0, 1.0)
}

enum class HatMode { ChinaHat, FullChinaHat, Umbrella }

object WorldHelper : GameAccess {
    fun <E : Enum<E>> E.next(): E = declaringJavaClass.enumConstants.let { it[(ordinal + 1) % it.size] }

    fun <E : Enum<E>> E.previous(): E = declaringJavaClass.enumConstants.let { it[(ordinal + it.size - 1) % it.size] }
}
