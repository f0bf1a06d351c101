package app.core

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScaledResolution

/** The game window's current scaled resolution. */
object ScaleTracker {
    val instance get() = this
    val scaledResolution get() = ScaledResolution(Minecraft.getMinecraft())
    val scaledWidth get() = scaledResolution.scaledWidth
}
