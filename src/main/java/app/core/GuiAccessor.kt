package app.core

import com.client.epsilon.mixin.mixins.accessor.gui.AccessorGuiDisconnected
import net.minecraft.client.gui.GuiDisconnected

/** Reads the private fields of a [GuiDisconnected] through its mixin accessor. */
object GuiAccessor {
    fun getDisconnectedParentScreen(screen: GuiDisconnected) = (screen as AccessorGuiDisconnected).getParentScreen()

    fun getDisconnectReason(screen: GuiDisconnected) = (screen as AccessorGuiDisconnected).getReason()

    fun getDisconnectMessage(screen: GuiDisconnected) = (screen as AccessorGuiDisconnected).getMessage()
}
