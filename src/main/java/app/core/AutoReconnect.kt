/*
 * Replaces the disconnect screen with a countdown screen that reconnects after the delay setting.
 * The server is remembered whenever a connecting screen appears, so a target still exists after
 * mc.currentServerData is cleared.
 */
package app.core

import net.minecraft.client.gui.GuiDisconnected
import net.minecraft.client.multiplayer.GuiConnecting
import net.minecraft.client.multiplayer.ServerData

object AutoReconnect : ToggleModule(
    name = "AutoReconnect",
    category = ModuleCategory.Misc,
    description = "Automatically reconnects after being disconnected",
) {
    /**
     * Read as seconds by ReconnectScreen, from 0.5 to 100 in steps of 0.5.
     */
    private val delay = floatSetting("Delay", default = 5.0f, range = 0.5f..100f, inc = 0.5f)

    // Server data captured while connecting, used when mc.currentServerData is already cleared
    var lastServerData: ServerData? = null
        private set

    fun getDelay() = delay.value

    init {
        listener<ScreenShownEvent>(0, true) {
            if (it.screen is GuiConnecting) lastServerData = mc.currentServerData
        }

        listener<ScreenEvent>(0, true) {
            // The stock disconnect screen stays when isBlocked is set or neither source knows a
            // server.
            if (isBlocked || lastServerData == null && mc.currentServerData == null) return@listener
            (it.screen as? GuiDisconnected)?.let { screen -> it.screen = ReconnectScreen(screen) }
        }
    }
}
