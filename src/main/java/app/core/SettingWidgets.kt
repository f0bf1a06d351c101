package app.core

import app.core.WorldHelper.next
import app.core.WorldHelper.previous
import org.lwjgl.input.Keyboard

/** A panel-wide row of a ModuleFrame. */
abstract class Row(override val father: RowParent, override val panel: CategoryPanel) : GuiButton(), Responder {
    override var offset: Int
        get() = panel.offset
        set(_) {}
    override var length = ClickGuiSettings.settingRowHeight
    override val isEnabled get() = true
    fun hit(mouseX: Int, mouseY: Int) = isEnabled && isWithin(mouseX, mouseY) && panel.isMouseOverContent(mouseX, mouseY)
}

abstract class SettingRow<T>(override val setting: AbstractSetting<T>, father: RowParent, panel: CategoryPanel) : Row(father, panel), HasGroup<T> {
    override val isEnabled get() = setting.isEnabled
}

class ToggleButton(setting: AbstractSetting<Boolean>, father: RowParent, panel: CategoryPanel) : SettingRow<Boolean>(setting, father, panel) {
    var value = 0f
    override fun drawElement(mouseX: Int, mouseY: Int, partialTicks: Float) = HudRenderer.currentTheme.drawToggleButton(this, mouseX, mouseY, partialTicks)
    override fun handleClick(mouseX: Int, mouseY: Int, button: Int) = hit(mouseX, mouseY).also { if (it && button == 0) setting.currentValue = !setting.value }
}

/** Hue bar of a colour setting; right click opens the ColorPickerWidget. */
class DraggableButton(setting: AbstractSetting<ArgbColor>, father: RowParent, panel: CategoryPanel) : SettingRow<ArgbColor>(setting, father, panel) {
    var value = 0f
    var isDragging = false
    override fun drawElement(mouseX: Int, mouseY: Int, partialTicks: Float) = HudRenderer.currentTheme.drawHueBar(this, mouseX, mouseY, partialTicks)
    override fun handleClick(mouseX: Int, mouseY: Int, button: Int) = hit(mouseX, mouseY).also {
        if (it && button == 0) isDragging = true
        if (it && button == 1) {
            HudRenderer.focusedWidget = ColorPickerWidget(setting).apply { index = mouseX; count = mouseY }
            HudRenderer.suppressClear = true
        }
    }
    override fun handleRelease(mouseX: Int, mouseY: Int, button: Int) { isDragging = false }
}

/** Left click picks the next mode, right click the previous one. */
class EnumButton<T : Enum<T>>(setting: AbstractSetting<T>, father: RowParent, panel: CategoryPanel) : SettingRow<T>(setting, father, panel) {
    override fun drawElement(mouseX: Int, mouseY: Int, partialTicks: Float) = HudRenderer.currentTheme.drawEnumButton(this, mouseX, mouseY, partialTicks)
    override fun handleClick(mouseX: Int, mouseY: Int, button: Int) = hit(mouseX, mouseY).also {
        if (it && button == 0) setting.currentValue = setting.value.next()
        if (it && button == 1) setting.currentValue = setting.value.previous()
    }
}

/** Slider; the theme moves percent while isPressed. */
class NumberSettingComponent<T>(setting: AbstractSetting<T>, father: RowParent, panel: CategoryPanel) : SettingRow<T>(setting, father, panel) {
    var isPressed = false
    var lastClickTime = 0L
    var value = 0f
    @Suppress("UNCHECKED_CAST")
    override fun drawElement(mouseX: Int, mouseY: Int, partialTicks: Float) = HudRenderer.currentTheme.drawNumberSlider(this as NumberSettingComponent<Nothing?>, mouseX, mouseY, partialTicks)
    override fun handleClick(mouseX: Int, mouseY: Int, button: Int) = hit(mouseX, mouseY).also { if (it && button == 0) isPressed = true }
    override fun handleRelease(mouseX: Int, mouseY: Int, button: Int) { isPressed = false }
}

/** Text field: a left click focuses it; typed keys then edit the value. */
class StringSettingComponent(setting: AbstractSetting<String>, father: RowParent, panel: CategoryPanel) : SettingRow<String>(setting, father, panel) {
    var isFocused = false
    override fun drawElement(mouseX: Int, mouseY: Int, partialTicks: Float) = HudRenderer.currentTheme.drawStringField(this, mouseX, mouseY, partialTicks)
    override fun handleClick(mouseX: Int, mouseY: Int, button: Int) = (button == 0 && hit(mouseX, mouseY)).also { isFocused = it }
    override fun handleKey(typedChar: Char, keyCode: Int): Boolean {
        if (!isFocused) return false
        when {
            keyCode == Keyboard.KEY_BACK -> setting.currentValue = setting.value.dropLast(1)
            keyCode == Keyboard.KEY_RETURN || keyCode == Keyboard.KEY_ESCAPE -> isFocused = false
            typedChar >= ' ' -> setting.currentValue = setting.value + typedChar
        }
        return true
    }
}

/** Module key bind: a left click listens, the next key becomes the bind (Escape clears it). */
class KeybindButton(val module: Module, father: RowParent, panel: CategoryPanel) : Row(father, panel) {
    var isListening = false
    val keyText: String get() = Keyboard.getKeyName(module.key) ?: "NONE"
    override fun drawElement(mouseX: Int, mouseY: Int, partialTicks: Float) = HudRenderer.currentTheme.drawKeybindButton(this, mouseX, mouseY, partialTicks)
    override fun handleClick(mouseX: Int, mouseY: Int, button: Int) = hit(mouseX, mouseY).also { if (it && button == 0) isListening = !isListening }
    override fun handleKey(typedChar: Char, keyCode: Int): Boolean {
        if (!isListening) return false
        module.key = if (keyCode == Keyboard.KEY_ESCAPE) 0 else keyCode
        isListening = false
        return true
    }
}
