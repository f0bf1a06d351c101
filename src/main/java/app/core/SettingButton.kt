/*
 * A row that runs a stored zero-argument action on left click, shows its setting's description as
 * a tooltip and fades on hover.
 */
package app.core

/**
 * The default position and size values are copied from father once, at construction, so later
 * moves of the parent are not followed.
 */
class SettingButton(override var father: RowParent, override val setting: AbstractSetting<() -> Unit>, override var index: Int = father.index, override var count: Int = father.count, override var length: Int = father.length, override var offset: Int = father.offset, override val panel: CategoryPanel):
    AbstractBoundedElement(),Responder,HasGroup<()->Unit>,HasBlend,HoverListener {
    override val title: String
        get() = setting.description
    override fun drawElement(mouseX: Int, mouseY: Int, partialTicks: Float) {
        HudRenderer.currentTheme.render(this,mouseX,mouseY,partialTicks)
    }

    override fun onHovered(mouseX: Int, mouseY: Int) {
        // The description is shared by the whole GUI, so the last hovered button with a non-empty
        // title wins.
        if (isWithin(mouseX,mouseY) && title != ""){
            HudManager.gui.description = title
        }
    }

    override val isEnabled: Boolean
        get() = setting.isEnabled
    override fun handleClick(mouseX: Int, mouseY: Int, button: Int): Boolean {
        // A click must land inside the button and also inside the panel's scrollable area, so rows
        // scrolled outside it ignore clicks.
        if (this.setting.isEnabled && this.isWithin(mouseX, mouseY) && panel.isMouseOverContent(mouseX, mouseY)) {
            if (button == 0) {
                this.setting.value.invoke()
            }
            // Any button is consumed in that area, though only button 0 runs the action.
            return true
        }
        return false
    }
    override val fader: AnimatedFloat
        get() = hoverFade
    private val hoverFade = AnimatedFloat()
}
