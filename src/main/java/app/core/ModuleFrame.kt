package app.core

/** A module's row: left click toggles the module, right click opens its settings. */
class ModuleFrame(val module: Module, father: CollapsibleRowParent, panel: CategoryPanel) : Row(father, panel), CollapsibleRowParent {
    override var length = ClickGuiSettings.moduleRowHeight
    override var isExpanded = false
    override var entries: MutableList<Responder> = module.settings.mapNotNullTo(mutableListOf()) { widget(it) }
    override var visibleChildren: List<Responder> = listOf()
    override var laidOutHeight = 0
    override var revealedHeight = 0
    override var dragging = false
    override val animation = DelayTimer()
    var value = 0f

    init {
        entries.add(KeybindButton(module, this, panel))
    }

    /** The widget for one setting, chosen by its kind; colours must hold an ArgbColor. */
    @Suppress("UNCHECKED_CAST")
    private fun widget(s: AbstractSetting<*>): Responder? {
        val v = s.value
        return when {
            s is ButtonSetting -> SettingButton(this, s, length = ClickGuiSettings.settingRowHeight, panel = panel)
            v is Boolean -> ToggleButton(s as AbstractSetting<Boolean>, this, panel)
            v is Enum<*> -> EnumButton(s as AbstractSetting<ModuleCategory>, this, panel)
            v is String -> StringSettingComponent(s as AbstractSetting<String>, this, panel)
            v is ArgbColor -> DraggableButton(s as AbstractSetting<ArgbColor>, this, panel)
            v is Number && s !is ColorSetting -> NumberSettingComponent(s, this, panel)
            else -> null
        }
    }

    override fun drawElement(mouseX: Int, mouseY: Int, partialTicks: Float) {
        refreshChildren()
        HudRenderer.currentTheme.drawModuleButton(this, mouseX, mouseY, partialTicks)
    }

    override fun handleKey(typedChar: Char, keyCode: Int) = isExpanded && entries.any { it.handleKey(typedChar, keyCode) }

    override fun handleClick(mouseX: Int, mouseY: Int, button: Int): Boolean {
        if (hit(mouseX, mouseY)) {
            if (button == 0) module.toggle() else if (button == 1) isExpanded = !isExpanded
            return true
        }
        return isExpanded && entries.any { it.handleClick(mouseX, mouseY, button) }
    }

    override fun handleRelease(mouseX: Int, mouseY: Int, button: Int) = entries.forEach { it.handleRelease(mouseX, mouseY, button) }
}
