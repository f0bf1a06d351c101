/*
 * A disconnect screen rebuilt from the shown one that counts down the AutoReconnect delay, then
 * opens a connecting screen to the current or last remembered server.
 */
package app.core

import kotlin.math.max
import net.minecraft.client.gui.GuiDisconnected
import net.minecraft.client.multiplayer.GuiConnecting

class ReconnectScreen(disconnected: GuiDisconnected) : GuiDisconnected(
    GuiAccessor.getDisconnectedParentScreen(disconnected),
    GuiAccessor.getDisconnectReason(disconnected),
    GuiAccessor.getDisconnectMessage(disconnected),
) {
    private val openedAt = System.currentTimeMillis()

    override fun updateScreen() {
        // A 5 s delay fires once 5000 ms have passed; if no server is known, the elvis return
        // keeps this screen and retries each update.
        if (System.currentTimeMillis() - openedAt >= AutoReconnect.getDelay() * 1000) {
            mc.displayGuiScreen(
                GuiConnecting(
                    GuiAccessor.getDisconnectedParentScreen(this),
                    mc,
                    mc.currentServerData ?: AutoReconnect.lastServerData ?: return
                )
            )
        }
    }

    override fun drawScreen(mouseX: Int, mouseY: Int, partialTicks: Float) {
        super.drawScreen(mouseX, mouseY, partialTicks)

        val remaining = AutoReconnect.getDelay() * 1000 - (System.currentTimeMillis() - openedAt)
        // Clamped so the text shows 0ms, not a negative value, when 5000 minus an elapsed 5200
        // gives -200.
        val remainingMs = max(remaining, 0f).toInt()
        val text = "Reconnecting in ${remainingMs}ms"
        fontRenderer.drawString(text, width * 0.5f - fontRenderer.getStringWidth(text) * 0.5f, height - 32f, 0xFFFFFF, true)
    }
}
