/*
 * Binds a named HUD element to its screens, registers its config at construction and queues
 * world-side rendering through a RenderTask.
 */
package app.core

class HudElement(val name: String, val rootGUI: ScreenBase, val hudEditor: ScreenBase) {
    val listener: GuiConfig = GuiConfig(this).apply {
        // Inside apply, this is the new GuiConfig, so its type alone picks the client list or the
        // server list.
        if (this is ShadowLayer) {
            ConfigManager.clientConfigs.add(this)
        }else{
            ConfigManager.serverConfigs.add(this)
        }
    }
    private var x = 0f // 存储x坐标
    private var y = 0f // 存储y坐标
    private var scale = 0f // 缩放比例
    var description: String? = null // 描述
    private var tooltip: String? = null // 提示
    val callbacks = DelayTimer()

    fun scheduleRender(engine: HudRenderer, x: Int, y: Int) {
        // The task captures the engine and the given coordinates.
        withWorld(RenderTask(engine, this, x, y))
    }
}
