package app.core

/**
 * The ClickGUI options module: panel height and scroll limits, hover, the accent and highlight
 * colours, and the GUI's hover-text holder. Its being on lets HudRenderer draw the GUI each frame.
 */
object Options : Module("ClickGuiOptions", category = ModuleCategory.Setting, enabled = true) {
    val isUnlimitedHeight by setting("Unlimited Height", false)
    val panelHeightLimit by setting("Height Limit", 200, 50..1000, 10) { !isUnlimitedHeight }
    val isScaledHover by setting("Scaled Hover", true)
    private val unlimitedScroll by setting("Unlimited Scroll", false)
    private val maxScroll by setting("Scroll Max", 200, 0..1000, 10) { !unlimitedScroll }
    private val smoothScroll by setting("Smooth Scroll", true)
    val accentColor by color("Color", ArgbColor(50, 130, 255))
    val highlightColor by color("Highlight Color", ArgbColor(255, 255, 255, 100))
    val gui = HoverText
    val Options get() = this

    fun isUnlimitedScroll() = unlimitedScroll
    fun getScrollMax() = maxScroll
    fun isSmoothScroll() = smoothScroll
    fun createObserver(action: () -> Unit) = ExpiringLazy(0, null, action)
    private fun color(name: String, value: ArgbColor) = registerSetting(this, AbstractSetting(name, value, label, "", { true }))
}

/** The hovered widget's text, drawn beside the cursor for the frame it was set in. */
object HoverText {
    var description: String? = null
    fun setHoverText(text: String) { description = text }
    fun updateHover(renderer: HudRenderer, mouseX: Int, mouseY: Int) {
        description?.let { renderer.queue(TextLabel(it, mouseX + 8f, mouseY + 8f, -1, shadow = true)) }
        description = null
    }
}

typealias ConfigProvider = Options
typealias ClientAccess = Options
typealias DefaultGuiTheme = Options
typealias HudManager = Options

/** Re-reads the chosen theme (run on resize). */
val ThemeUpdateAction = { HudRenderer.currentTheme = ThemeManager.currentTheme!! }

/** Row and header heights of the ClickGUI. */
object ClickGuiSettings {
    const val moduleRowHeight = 20
    const val settingRowHeight = 16
    const val headerHeight = 20
}

typealias PanelLayout = ClickGuiSettings

object GlobalSettings {
    var isEnabled = false
}
