package app.core

/** The GUI configs of the HUD elements, and the connection-lag flag. */
object ConfigManager {
    val clientConfigs = mutableListOf<GuiConfig>()
    val serverConfigs = mutableListOf<GuiConfig>()
    val instance get() = this
    var isLagging = false

    fun checkConnection() {
        isLagging = true
    }
}

open class GuiConfig(val owner: HudElement)

interface ShadowLayer

interface ResolutionIndependent

object PageRegistry : ListenerHost<ResolutionEvent>()
