/*
 * Lets the user pick an ARGB color for a setting by dragging over a 64-pixel saturation/brightness
 * square and a 10-pixel-wide alpha strip beside it. A left click on the widget starts a drag, and
 * any mouse release ends it. While dragging, each draw call reads the pointer and writes a new
 * value to the setting, so the color changes once per frame. The hover text shows the current
 * channels.
 */
package app.core

class ColorPickerWidget(
    override val setting: AbstractSetting<ArgbColor>,
    override var length: Int = 74,
    override var offset: Int = 89
) : AbstractBoundedElement(), HasGroup<ArgbColor> {

    override val fader = AnimatedFloat()

    var shownWidth = 0f
    var shownHeight = 0f
    private var dragging = false

    /**
     * Corners are offsets from the origin (index, count). The square spans x and y from 5 to 69,
     * which is 64 pixels each way, so the math in draw divides by 64.
     */
    val pickerMin: Rotation get() = Rotation(index + 5f, count + 5f)
    val pickerMax: Rotation get() = Rotation(index + 69f, count + 69f)
    val sliderMin: Rotation get() = Rotation(index + 74f, count + 5f)
    val sliderMax: Rotation get() = Rotation(index + 84f, count + 69f)
    val topLeft get() = sliderMin
    val bottomRight get() = sliderMax

    override fun draw(mouseX: Int, mouseY: Int, partialTicks: Float) {
        HudRenderer.currentTheme.run {
            drawColorPicker(this@ColorPickerWidget, mouseX, mouseY, partialTicks)

            if (!isHit(mouseX, mouseY) || title.isEmpty()) return@run

            DefaultGuiTheme.gui.setHoverText(title)

            if (dragging) {
                // Saturation/brightness area: keeps the hue and alpha of the current color
                if (isInsideRect(pickerMin.minus(5f, 5f), pickerMax.plus(3f, 5f), mouseX, mouseY)) {
                    setting.currentValue = (
                        HsvColor(
                            setting.value.hue,
                            ((mouseX - index - 5f) / 64f).coerceIn(0f, 1f),
                            (1f - (mouseY - count - 5f) / 64f).coerceIn(0f, 1f)
                        ).toArgb().withAlpha(setting.value.alpha)
                    )
                }

                // Alpha slider
                if (isInsideRect(sliderMin.minus(2f, 5f), sliderMax.plus(5f, 5f), mouseX, mouseY)) {
                    // Alpha is 255 at the top of the strip and 0 at the bottom. For example,
                    // mouseY = count + 37 gives 0.5 * 255 = 127.5, which is truncated to 127.
                    setting.currentValue = (
                        setting.value.withAlpha(
                            (1f - (mouseY - count - 5f) / 64f).coerceIn(0f, 1f)
                                .times(255)
                                .toInt()
                        )
                    )
                }
            }
        }
    }

    override val title: String
        get() = "R:" + setting.value.red +
                "  G:" + setting.value.green +
                "  B:" + setting.value.blue +
                "  A:" + setting.value.alpha

    override fun mouseClicked(mouseX: Int, mouseY: Int, button: Int): Boolean {
        if (setting.isEnabled && isHit(mouseX, mouseY)) {
            when (button) {
                0 -> dragging = true
                else -> return false
            }
            return true
        }
        return false
    }

    /**
     * Ends the drag for any button and any position, even outside the widget.
     */
    override fun mouseReleased(mouseX: Int, mouseY: Int, button: Int) {
        dragging = false
    }

    private fun isInsideRect(min: Rotation, max: Rotation, x: Int, y: Int): Boolean =
        x >= minOf(min.x, max.x) &&
                x <= maxOf(min.x, max.x) &&
                y >= minOf(min.y, max.y) &&
                y <= maxOf(min.y, max.y)
}
