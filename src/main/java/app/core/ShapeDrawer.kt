/*
 * Declares one draw call per GUI widget kind, each taking the widget, mouse position and partial
 * ticks. The two render overloads forward to drawCategoryPanel and drawSettingButton, chosen at
 * compile time by the argument's declared type. FlatTheme gets every call by delegating to
 * MetroTheme, and EmptyFactory builds value holders that start out null.
 */
package app.core

/** A ClickGUI look: one drawing per widget kind, queued on HudRenderer. */
interface ShapeDrawer {
    fun drawSettingButton(actionButton: SettingButton, mouseX: Int, mouseY: Int, partialTicks: Float)
    fun drawKeybindButton(bindButton: KeybindButton, mouseX: Int, mouseY: Int, partialTicks: Float)
    fun drawToggleButton(booleanButton: ToggleButton, mouseX: Int, mouseY: Int, partialTicks: Float)
    fun drawColorPicker(box: ColorPickerWidget, mouseX: Int, mouseY: Int, partialTicks: Float)
    fun drawHueBar(colorPicker: DraggableButton, mouseX: Int, mouseY: Int, partialTicks: Float)
    fun <T : Enum<T>> drawEnumButton(enumButton: EnumButton<T>, mouseX: Int, mouseY: Int, partialTicks: Float)
    fun <T> drawNumberSlider(numberSlider: NumberSettingComponent<T?>, mouseX: Int, mouseY: Int, partialTicks: Float) where T : Number?, T : Comparable<T?>
    fun drawStringField(stringField: StringSettingComponent, mouseX: Int, mouseY: Int, partialTicks: Float)
    fun drawModuleButton(moduleButton: ModuleFrame, mouseX: Int, mouseY: Int, partialTicks: Float)
    fun drawCategoryPanel(panel: CategoryPanel, mouseX: Int, mouseY: Int, partialTicks: Float)
    fun render(panel: CategoryPanel, mouseX: Int, mouseY: Int, partialTicks: Float) = drawCategoryPanel(panel, mouseX, mouseY, partialTicks)
    fun render(button: SettingButton, mouseX: Int, mouseY: Int, partialTicks: Float) = drawSettingButton(button, mouseX, mouseY, partialTicks)
}

enum class Theme { Metro, Flat }

/** The flat look; it draws as Metro does. */
object FlatTheme : ShapeDrawer by MetroTheme

object EmptyFactory {
    /**
     * The holder starts with null whatever T is, so readers must handle a value that was never
     * set.
     */
    fun <T> createEmpty() = ValueHolder<T>(null)
}

enum class Canvas { Root }
