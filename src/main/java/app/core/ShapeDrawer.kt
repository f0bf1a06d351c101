package app.core

/** A ClickGUI look: one drawing per widget kind, queued on HudRenderer. */
interface ShapeDrawer {
    fun drawRect(actionButton: SettingButton, i: Int, i1: Int, f: Float)
    fun drawFrame(bindButton: KeybindButton, i: Int, i1: Int, f: Float)
    fun drawBox(booleanButton: ToggleButton, i: Int, i1: Int, f: Float)
    fun drawCircle(box: ColorPickerWidget, i: Int, i1: Int, f: Float)
    fun drawBounds(colorPicker: DraggableButton, i: Int, i1: Int, f: Float)
    fun <T : Enum<T>> drawEnumShape(enumButton: EnumButton<T>, i: Int, i1: Int, f: Float)
    fun <T> drawNumberShape(numberSlider: NumberSettingComponent<T?>, i: Int, i1: Int, f: Float) where T : Number?, T : Comparable<T?>
    fun drawLine(stringField: StringSettingComponent, i: Int, i1: Int, f: Float)
    fun drawModuleButton(moduleButton: ModuleFrame, i: Int, i1: Int, f: Float)
    fun drawTexture(panel: CategoryPanel, i: Int, i1: Int, f: Float)
    fun render(panel: CategoryPanel, mouseX: Int, mouseY: Int, partialTicks: Float) = drawTexture(panel, mouseX, mouseY, partialTicks)
    fun render(button: SettingButton, mouseX: Int, mouseY: Int, partialTicks: Float) = drawRect(button, mouseX, mouseY, partialTicks)
}

enum class Theme { Metro, Flat }

/** The flat look; it draws as Metro does. */
object FlatTheme : ShapeDrawer by MetroTheme

object EmptyFactory {
    fun <T> createEmpty() = ValueHolder<T>(null)
}

enum class Canvas { Root }
