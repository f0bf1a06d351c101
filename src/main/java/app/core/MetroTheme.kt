/*
 * Draws each click-GUI widget type (setting rows, keybinds, toggles, colour pickers, hue bars,
 * enum selectors, number sliders, text fields, module rows and category panels) by queuing render
 * items on HudRenderer instead of drawing at once, so the order of queue calls sets the layering
 * and the render state. Most row methods queue a background, then a hover overlay, then their own
 * text and shapes, and step per-widget animation values kept on the widget objects each frame.
 * drawCategoryPanel sets the shared cursorY and hands off to the recursive renderChildren, which
 * places every visible row under the previous one, reveals lists up to an animated height and
 * wraps each row in scissor clip and reset items. Across widgets, index and count serve as a row's
 * left and top, and offset and length as its width and height.
 */
package app.core

import app.core.WorldHelper.next
import app.core.WorldHelper.previous
import net.minecraft.util.math.MathHelper
import kotlin.math.ceil

object MetroTheme : ScreenBase(), ShapeDrawer {

    override val name: String = "Metro"

    /**
     * windowColor fills module rows and the colour-picker background, and panelColor fills panel
     * headers and non-module rows.
     */
    val windowColor = ArgbColor(41, 41, 41, 255)
    val panelColor = ArgbColor(29, 29, 29, 255)
    val shadowColor = ArgbColor(15, 15, 15, 255)
    private val textColor = ArgbColor(255, 255, 255, 255)
    private val dimTextColor = ArgbColor(160, 160, 160, 255)
    private val trackColor = ArgbColor(110, 110, 110, 255)

    /**
     * Shared layout cursor: drawCategoryPanel sets it, and every level of renderChildren reads and
     * advances it, so nested rows land directly below the rows drawn before them.
     */
    var cursorY: Int = 0

    /**
     * Plain setting row: only the label, 3 px from the left edge and centred vertically at scale
     * 0.9.
     */
    override fun drawSettingButton(actionButton: SettingButton, i: Int, i1: Int, f: Float) {
        actionButton.drawBackground()
        actionButton.drawHoverBackground(i, i1, f)

        HudRenderer.queue(
            TextLabel(
                text = actionButton.group.label,
                x = actionButton.index + 3f,
                y = actionButton.count + (actionButton.length/2) - (Fonts.main.getHeightScaled(0.9f) / 2f),
                color = textColor,
                scale = 0.9f
            )
        )
    }

    override fun drawKeybindButton(bindButton: KeybindButton, i: Int, i1: Int, f: Float) {
        bindButton.drawBackground()
        bindButton.drawHoverBackground(i, i1, f)
        // The key text has CONTROL shortened to CTRL and MENU to ALT, ignoring case, and the label
        // turns to the accent colour while the button is listening for a key.
        HudRenderer.queue(
            TextLabel(
                text = "Bind " + (bindButton.keyText.replace("CONTROL", "CTRL", true).replace("MENU", "ALT", true)),
                x = bindButton.index + 3f,
                y = bindButton.count + (bindButton.length/2) - (Fonts.main.getHeightScaled(0.9f) / 2f),
                color = if (bindButton.isListening) DefaultGuiTheme.accentColor else textColor,
                scale = 0.9f,
            )
        )
    }

    /**
     * The label starts 21.5 px in from the row's left edge, which leaves room at the left for the
     * switch queued below.
     */
    override fun drawToggleButton(booleanButton: ToggleButton, i: Int, i1: Int, f: Float) {
        booleanButton.drawBackground()
        booleanButton.drawHoverBackground(i, i1, f)

        HudRenderer.queue(
            TextLabel(
                text = booleanButton.group.label,
                x = booleanButton.index + 15f + 6.5f,
                y = booleanButton.count + (booleanButton.length/2) - (Fonts.main.getHeightScaled(0.9f) / 2f),
                color = textColor,
                scale = 0.9f
            )
        )

        // The switch colour is the accent colour when the setting is on and the dim grey when it
        // is off, both converted to HSV for the switch renderer.
        val selectedColor = if (booleanButton.group.value) {
            DefaultGuiTheme.accentColor.toHsv()
        } else {
            dimTextColor.toHsv()
        }

        // value steps toward 8 when on and 0 when off, by a factor of 0.2 per frame; the switch
        // renderer reads it through the button it is given.
        booleanButton.value = AnimationUtil.stepTowardsDouble(if(booleanButton.group.value) 8.0 else 0.0, booleanButton.value.toDouble(), 0.2).toFloat()

        HudRenderer.queue(
            ToggleSwitchRenderer(
                x = booleanButton.index,
                y = booleanButton.count,
                color = selectedColor,
                row = booleanButton,
                button = booleanButton
            )
        )
    }

    /**
     * The picker's background grows toward its full size over several frames instead of appearing
     * at once.
     */
    override fun drawColorPicker(box: ColorPickerWidget, i: Int, i1: Int, f: Float) {
        // shownWidth and shownHeight ease toward offset and length, and the background rectangle grows
        // with them.
        box.shownWidth = AnimationUtil.stepTowardsFloat(box.offset.toFloat(), box.shownWidth, 0.2f)
        box.shownHeight = AnimationUtil.stepTowardsFloat(box.length.toFloat(), box.shownHeight, 0.2f)
        // The queue order matters. The rectangle is queued between DepthClearState and
        // DepthEqualState, and the frame, checkerboard and glow follow under DepthEqualState.
        // DepthLequalState is queued last, so later items do not inherit the equal state.
        HudRenderer.queue(DepthClearState())

        HudRenderer.queue(
            GradientRect(
                x = box.index.toFloat(),
                y = box.count.toFloat(),
                xx = box.index + box.shownWidth,
                yy = box.count + box.shownHeight,
                color1 = windowColor,
            )
        )
        HudRenderer.queue(DepthEqualState())
        box.drawPickerFrame()
        box.drawCheckerboard()
        box.drawGlow()
        HudRenderer.queue(DepthLequalState())
    }

    /**
     * Queues a gradient over the picker area from withBlue(255) at the top corners to withBlue(0)
     * at the bottom corners, then a marker whose height tracks the current getBlue().
     */
    private fun ColorPickerWidget.drawGlow() {
        HudRenderer.queue(
            GradientRect(
                x = topLeft.x,
                y = topLeft.y,
                xx = bottomRight.x,
                yy = bottomRight.y,
                color1 = group.value.withBlue(255),
                color2 = group.value.withBlue(255),
                color3 = group.value.withBlue(0),
                color4 = group.value.withBlue(0),
            )
        )
        // The marker sits 64 px below topLeft when getBlue() is 0 and at topLeft when it is 255;
        // for 51 it is (1 - 0.2) * 64 = 51.2 px down. The 64 px matches the checkerboard's height
        // of twelve 5 px rows plus a 4 px row.
        val markerPos = FloatPoint(
            topLeft.x,
            topLeft.y + (1.0f - group.value.getBlue() / 255.0f) * 64.0f
        )
        HudRenderer.queue(PickerMarkerRenderer(markerPos))
    }

    // Two columns of 5x5 cells alternating white and light grey
    private fun ColorPickerWidget.drawCheckerboard() {
        val x = topLeft.x
        var y = topLeft.y
        // Rows 1 to 12 each take 5 px, and odd rows start with white on the left, so the colours
        // alternate in both directions.
        for (i in 1 until 13) {
            if (i % 2 == 1) {
                HudRenderer.queue(
                    GradientRect(
                        x = x,
                        y = y,
                        xx = x + 5,
                        yy = y + 5,
                        color1 = textColor,
                    )
                )
                HudRenderer.queue(
                    GradientRect(
                        x = x + 5,
                        y = y,
                        xx = x + 10,
                        yy = y + 5,
                        color1 = ArgbColor(222, 222, 222, 255),
                    )
                )
            } else {
                HudRenderer.queue(
                    GradientRect(
                        x = x,
                        y = y,
                        xx = x + 5,
                        yy = y + 5,
                        color1 = ArgbColor(222, 222, 222, 255),
                    )
                )
                HudRenderer.queue(
                    GradientRect(
                        x = x + 5,
                        y = y,
                        xx = x + 10,
                        yy = y + 5,
                        color1 = textColor,
                    )
                )
            }
            // y ends 60 px below topLeft, where a last 4 px row is added to make the 64 px total.
            y += 5
        }
        HudRenderer.queue(
            GradientRect(
                x = x,
                y = y,
                xx = x + 5,
                yy = y + 4,
                color1 = textColor,
            )
        )
        HudRenderer.queue(
            GradientRect(
                x = x + 5,
                y = y,
                xx = x + 10,
                yy = y + 4,
                color1 = ArgbColor(222, 222, 222, 255),
            )
        )
    }

    /**
     * The frame is drawn by its own renderer, which receives the whole widget.
     */
    private fun ColorPickerWidget.drawPickerFrame() {
        HudRenderer.queue(PickerFrameRenderer(this))
    }

    /**
     * Draws a horizontal hue strip; while the bar is being dragged, it sets the colour's hue from
     * the mouse x before drawing.
     */
    override fun drawHueBar(colorPicker: DraggableButton, i: Int, i1: Int, f: Float) {
        colorPicker.drawBackground()
        colorPicker.drawHoverBackground(i, i1, f)
        val x = colorPicker.index + 3f

        // hsvColor is read before the drag update below, so the marker eases toward the hue from
        // before this frame's change.
        val hsvColor = colorPicker.group.value.toHsv()
        val pickerWidth = colorPicker.offset - 6

        // The mouse's offset from the strip's left edge, divided by the strip width, gives the
        // hue. With x 103 and offset 106, pickerWidth is 100, and a mouse at 153 gives 0.5. The
        // 0.99 upper clamp keeps the far right from reaching hue 1.
        if (colorPicker.isDragging) {
            val newHue = (i - x) / pickerWidth
            val clamped = MathHelper.clamp(newHue, 0f, 0.99f)
            val rgbInt = HsvColor(
                clamped,
                colorPicker.group.value.getSaturation(),
                colorPicker.group.value.getBrightness()
            ).toArgb()
            // Saturation and brightness are kept from the current colour, and getBlue() of the old
            // value is copied onto the new one through withBlue.
            colorPicker.group.currentValue = rgbInt.withBlue(colorPicker.group.value.getBlue())
        }


        // value is the displayed hue in 0 to 1, eased toward the real hue by a factor of 0.1 per
        // frame.
        colorPicker.value = AnimationUtil.stepTowardsFloat(hsvColor.hue, colorPicker.value, 0.1f)

        // selectedPosition is the marker's distance in pixels from the strip's left edge; with a
        // width of 100 and hue 0.5 it is 50.
        val selectedPosition = pickerWidth * colorPicker.value
        // This works out to (offset - 6) / 6, so the six segments below exactly fill pickerWidth;
        // for offset 106 each segment is about 16.7 px.
        val hueSegmentWidth = (colorPicker.index + colorPicker.offset - 3f - x) / 6f

        val red = ArgbColor(255, 0, 0)
        val yellow = ArgbColor(255, 255, 0)
        val green = ArgbColor(0, 255, 0)
        val cyan = ArgbColor(0, 255, 255)
        val blue = ArgbColor(0, 0, 255)
        val magenta = ArgbColor(255, 0, 255)

        // The six segments pass red, yellow, green, cyan, blue, magenta and back to red, and
        // adjacent segments share their edge colour, so the strip has no breaks. All run from 6 px
        // below the row top to 1 px above its bottom.
        HudRenderer.queue(
            GradientRect(
                x = x,
                y = colorPicker.count + 6f,
                xx = x + hueSegmentWidth,
                yy = colorPicker.count + colorPicker.length - 1f,
                color1 = yellow,
                color2 = red,
                horizontal = true,
            )
        )
        HudRenderer.queue(
            GradientRect(
                x = x + hueSegmentWidth,
                y = colorPicker.count + 6f,
                xx = x + hueSegmentWidth * 2,
                yy = colorPicker.count + colorPicker.length - 1f,
                color1 = green,
                color2 = yellow,
                horizontal = true,
            )
        )
        HudRenderer.queue(
            GradientRect(
                x = x + hueSegmentWidth * 2,
                y = colorPicker.count + 6f,
                xx = x + hueSegmentWidth * 3,
                yy = colorPicker.count + colorPicker.length - 1f,
                color1 = cyan,
                color2 = green,
                horizontal = true,
            )
        )
        HudRenderer.queue(
            GradientRect(
                x = x + hueSegmentWidth * 3,
                y = colorPicker.count + 6f,
                xx = x + hueSegmentWidth * 4,
                yy = colorPicker.count + colorPicker.length - 1f,
                color1 = blue,
                color2 = cyan,
                horizontal = true,
            )
        )
        HudRenderer.queue(
            GradientRect(
                x = x + hueSegmentWidth * 4,
                y = colorPicker.count + 6f,
                xx = x + hueSegmentWidth * 5,
                yy = colorPicker.count + colorPicker.length - 1f,
                color1 = magenta,
                color2 = blue,
                horizontal = true,
            )
        )
        HudRenderer.queue(
            GradientRect(
                x = x + hueSegmentWidth * 5,
                y = colorPicker.count + 6f,
                xx = x + hueSegmentWidth * 6,
                yy = colorPicker.count + colorPicker.length - 1f,
                color1 = red,
                color2 = magenta,
                horizontal = true,
            )
        )

        val rectX = colorPicker.index
        val rectY = colorPicker.count


        // The marker is given the strip's left x and the relative offset; it is queued after the
        // strip so it draws on top.
        HudRenderer.queue(
            HueMarker(
                x = x,
                targetX = selectedPosition,
                rectY = rectY,
                picker = colorPicker,
            )
        )

        // The label is drawn small at scale 0.6 and lifted 5 px above centre so it sits above the
        // strip.
        HudRenderer.queue(
            TextLabel(
                text = colorPicker.group.label,
                x = rectX + 3f,
                y = rectY + (colorPicker.length/2) - (Fonts.main.getHeightScaled(0.6f) / 2f) - 5f,
                color = textColor,
                scale = 0.6f,
            )
        )
    }

    /**
     * The enum row has two layouts: when hovered, it shows the current constant centred with its
     * neighbours, and otherwise it shows the label and the current value.
     */
    override fun <T : Enum<T>> drawEnumButton(
        enumButton: EnumButton<T>,
        i: Int,
        i1: Int,
        f: Float
    ) {
        enumButton.drawBackground()
        enumButton.drawHoverBackground(i, i1, f)
        // The hovered layout is clipped to the row by ScissorClip, so long neighbour names are cut
        // at the row edges, and ScissorReset ends the clip.
        if (enumButton.isPointHovered(i, i1)) {
            // stringWidth is measured at full scale, matching the current name, which is drawn
            // without a scale.
            val stringWidth = Fonts.main.getStringWidth(enumButton.group.value.name)

            val previousName = enumButton.group.value.previous().name

            val nextName = enumButton.group.value.next().name

            HudRenderer.queue(
                ScissorClip(
                    relativeX = enumButton.index,
                    y = enumButton.count,
                    button = enumButton,
                )
            )
            HudRenderer.queue(
                TextLabel(
                    text = enumButton.group.value.name,
                    x = enumButton.index + enumButton.offset/2 - stringWidth/2,
                    y = enumButton.count + (enumButton.length/2) - (Fonts.main.getHeight() / 2),
                    color = textColor
                )
            )
            // The next constant goes to the left of the centred name. Its x subtracts the width of
            // the name plus three trailing spaces, so the spaces form the gap. Its colour has
            // getBlue() divided by 1.5: 255 / 1.5 gives 170.
            HudRenderer.queue(
                TextLabel(
                    text = nextName + "   ",
                    x = enumButton.index + enumButton.offset/2 - stringWidth/2 - Fonts.main.getStringWidthScaled(nextName + "   ", 0.8f),
                    y = enumButton.count + (enumButton.length/2) - (Fonts.main.getHeightScaled(0.8f) / 2),
                    color = textColor.withBlue((textColor.getBlue() / 1.5).toInt()),
                    scale = 0.8f
                )
            )
            // The previous constant goes to the right of the centred name, with a gap the width of
            // three spaces at scale 0.8.
            HudRenderer.queue(
                TextLabel(
                    text = previousName,
                    x = enumButton.index + enumButton.offset/2 + stringWidth/2 + Fonts.main.getStringWidthScaled("   ", 0.8f),
                    y = enumButton.count + (enumButton.length/2) - (Fonts.main.getHeightScaled(0.8f) / 2),
                    color = textColor.withBlue((textColor.getBlue() / 1.5).toInt()),
                    scale = 0.8f
                )
            )
            HudRenderer.queue(
                ScissorReset()
            )
        } else {
            HudRenderer.queue(
                TextLabel(
                    text = enumButton.group.label,
                    x = enumButton.index + 3f,
                    y = enumButton.count + (enumButton.length/2) - (Fonts.main.getHeightScaled(0.9f) / 2f),
                    color = textColor,
                    scale = 0.9f
                )
            )

            // The value is right-aligned with a 3 px margin: the right edge, minus 3, minus its
            // scaled width.
            HudRenderer.queue(
                TextLabel(
                    text = enumButton.group.value.name,
                    x = (enumButton.index + enumButton.offset - 3 - Fonts.main.getStringWidthScaled((enumButton.group.value).name, 0.9f)).toFloat(),
                    y = enumButton.count + (enumButton.length/2) - (Fonts.main.getHeightScaled(0.9f) / 2f),
                    color = textColor.withBlue((textColor.getBlue() / 1.5).toInt()),
                    scale = 0.9f
                )
            )
        }
    }

    /**
     * Draws a number slider: the track, an eased fill, a knob, the label at the top left and the
     * display text at the bottom right. Dragging writes percent on the setting.
     */
    override fun <T> drawNumberSlider(
        numberSlider: NumberSettingComponent<T?>,
        i: Int,
        i1: Int,
        f: Float
    ) where T: Number?, T : Comparable<T?> {
        numberSlider.drawBackground()
        // A disabled setting drops any press, so the slider cannot be dragged while it is off.
        if (!numberSlider.group.isEnabled) numberSlider.isPressed = false
        val baseX = numberSlider.index + 3
        // The track starts 3 px in and is offset - 24 wide, so for offset 124 it is 100 px.
        val sliderWidth = numberSlider.offset - 24
        if (numberSlider.isPressed) {
            // With a width of 100, a mouse 25 px right of baseX sets percent to 0.25. Positions
            // left or right of the track clamp to 0 or 1.
            val newPercent = MathHelper.clamp((i - baseX).toFloat() / sliderWidth, 0f, 1f)
            numberSlider.group.percent = newPercent
        }
        val knobColor = DefaultGuiTheme.accentColor.toHsv()
        numberSlider.drawHoverBackground(i, i1, f)

        // The track is a 2 px bar between 4 and 2 px above the row's bottom.
        HudRenderer.queue(
            GradientRect(
                x = baseX.toFloat(),
                y = numberSlider.count + numberSlider.length - 4f,
                xx = baseX.toFloat() + sliderWidth,
                yy = numberSlider.count + numberSlider.length - 2f,
                color1 = trackColor,
            )
        )

        val progressWidth = sliderWidth * numberSlider.group.percent.toFloat()
        // The fill eases at most once every 17 ms, with lastClickTime holding the time of the last
        // step, so its speed does not depend on how often the method is called.
        if (System.currentTimeMillis() - numberSlider.lastClickTime >= 17) {
            numberSlider.lastClickTime = System.currentTimeMillis()
            numberSlider.value = AnimationUtil.stepTowardsFloat(progressWidth, numberSlider.value, 0.2f)
        }
        // value holds the fill's width in pixels, not a fraction, so it is added straight to
        // baseX.
        HudRenderer.queue(
            GradientRect(
                x = baseX.toFloat(),
                y = numberSlider.count + numberSlider.length - 4f,
                xx = (baseX + numberSlider.value).toFloat(),
                yy = numberSlider.count + numberSlider.length - 2f,
                color1 = DefaultGuiTheme.accentColor,
            )
        )
        val currentY = numberSlider.count

        HudRenderer.queue(
            ColorDotRenderer(
                x = baseX,
                slider = numberSlider,
                color = knobColor,
                relativeY = currentY,
            )
        )

        // The label's offset from the row top is the centring offset scaled by 0.65, matching its
        // text scale.
        HudRenderer.queue(
            TextLabel(
                text = numberSlider.group.label,
                x = baseX.toFloat(),
                y = currentY + (0.65f * (numberSlider.length / 2 - Fonts.main.getHeight() / 2f)),
                color = textColor,
                scale = 0.65f
            )
        )

        // The display text is right-aligned 3 px from the right edge and sits 2 px above the row's
        // bottom.
        HudRenderer.queue(
            TextLabel(
                text = numberSlider.group.displayText,
                x = (numberSlider.index + numberSlider.offset - 3 - Fonts.main.getStringWidthScaled(
                    numberSlider.group.displayText, 0.775f)).toFloat(),
                y = currentY + (numberSlider.length - (Fonts.main.getHeightScaled(0.775f) + 2)),
                color = textColor,
                scale = 0.775f
            )
        )
    }

    /**
     * Text field row: only the label is drawn here, at scale 0.9 and centred vertically.
     */
    override fun drawStringField(stringField: StringSettingComponent, i: Int, i1: Int, f: Float) {
        stringField.drawBackground()
        stringField.drawHoverBackground(i, i1, f)
        HudRenderer.queue(
            TextLabel(
                text = stringField.group.label,
                x = stringField.index + 3f,
                y = stringField.count + (stringField.length/2) - (Fonts.main.getHeightScaled(0.9f) / 2f),
                color = if (stringField.isFocused) textColor else textColor,
                scale = 0.9f
            )
        )
    }

    override fun drawModuleButton(moduleButton: ModuleFrame, i: Int, i1: Int, f: Float) {
        moduleButton.drawBackground()
        moduleButton.drawHoverBackground(i, i1, f)
        // value steps toward 255 when the module is enabled and toward 0 when it is disabled, and
        // sets the withBlue of the accent fill below, so the fill fades in and out.
        moduleButton.value = AnimationUtil.stepTowardsFloat(if (moduleButton.module.isEnabled) 255f else 0f, moduleButton.value, 0.2f)
        HudRenderer.queue(
            GradientRect(
                x = moduleButton.index.toFloat(),
                y = moduleButton.count.toFloat(),
                xx = (moduleButton.index + moduleButton.offset).toFloat(),
                yy = moduleButton.count.toFloat() + moduleButton.length,
                color1 = DefaultGuiTheme.accentColor.withBlue(moduleButton.value.toInt()),
            )
        )
        // Only modules with more than three entries get the expand marker.
        if (moduleButton.entries.size > 3) {
            HudRenderer.queue(
                ExpandMarkerRenderer(
                    relativeX = moduleButton.index,
                    row = moduleButton,
                    relativeY = moduleButton.count,
                )
            )
        }
        // The module name uses windowColor while enabled and textColor while disabled.
        HudRenderer.queue(
            TextLabel(
                text = moduleButton.module.label,
                x = moduleButton.index + 3f,
                y = moduleButton.count + (moduleButton.length/2) - (Fonts.main.getHeight() / 2f),
                color = if(moduleButton.module.isEnabled) windowColor else textColor,
            )
        )
    }

    /**
     * Draws a category panel: the header, its title and icon, then all its rows through
     * renderChildren, then the scroll bar and the fade edges on top.
     */
    override fun drawCategoryPanel(panel: CategoryPanel, i: Int, i1: Int, f: Float) {
        HudRenderer.queue(
            GradientRect(
                x = panel.dragX.toFloat(),
                y = panel.dragY.toFloat(),
                xx = panel.dragX.toFloat() + panel.offset,
                yy = panel.dragY.toFloat() + panel.length,
                color1 = panelColor,
            )
        )
        // The title is centred horizontally in the header using its full-scale width.
        HudRenderer.queue(
            TextLabel(
                text = panel.category.getShowName(),
                x = panel.dragX + (panel.offset / 2f - Fonts.main.getStringWidth(panel.category.getShowName())
                        / 2f),
                y = panel.dragY + panel.length / 2f - Fonts.main.getHeight() / 2f,
                color = textColor,
            )
        )
        // The icon renderer is queued only when the category has a non-empty icon code.
        if (panel.category.getIconCode().length > 0) {
            HudRenderer.queue(
                CategoryIconRenderer(
                    pn = panel,
                )
            )
        }
        // cursorY starts below the header, shifted by shownScroll, and renderChildren advances it
        // through every row.
        cursorY = panel.dragY + panel.shownScroll + panel.length
        renderChildren(panel, i, i1, f, panel)
        val maxScroll = panel.maxScroll
        val scrollX = panel.dragX
        val scrollY = panel.dragY
        // The scroll bar appears only when maxScroll reaches at least the bottom of the header.
        if (maxScroll >= panel.dragY + panel.length) {
            HudRenderer.queue(
                RectRenderer(
                    x = scrollX,
                    startY = scrollY,
                    panel = panel,
                    endY = maxScroll,
                )
            )
        }
        // While expanded, two 10 px gradients are drawn: one just under the header and one ending
        // at maxScroll. Each fades from withBlue(100) to withBlue(0) toward the content.
        if (panel.isExpanded) {
            HudRenderer.queue(
                GradientRect(
                    x = scrollX.toFloat(),
                    y = scrollY.toFloat() + panel.length,
                    xx = scrollX.toFloat() + panel.offset,
                    yy = scrollY + panel.length + 10f,
                    color1 = panelColor.withBlue(100),
                    color2 = panelColor.withBlue(100),
                    color3 = panelColor.withBlue(0),
                    color4 = panelColor.withBlue(0),
                )
            )
            HudRenderer.queue(
                GradientRect(
                    x = scrollX.toFloat(),
                    y = maxScroll - 10f,
                    xx = scrollX.toFloat() + panel.offset,
                    yy = maxScroll.toFloat(),
                    color1 = panelColor.withBlue(0),
                    color2 = panelColor.withBlue(0),
                    color3 = panelColor.withBlue(100),
                    color4 = panelColor.withBlue(100),
                )
            )
        }
    }

    /**
     * Lays out and draws one list of rows, recursing into nested lists. It steps the list's
     * animated revealedHeight, places each child at cursorY and clips it to the revealed height
     * and the panel's visible range.
     */
    private fun renderChildren(
        container: CollapsibleRowParent,
        mouseX: Int, mouseY: Int, partialTicks: Float,
        panel: CategoryPanel,
    ) {
        // The visible children are copied into a new list before iterating.
        val children = ArrayList(container.visibleChildren)
        if (children.isEmpty()) return

        // The height animation steps at most once every 16 ms, based on the container's own
        // animation timer, which is reset after each step.
        if (container.animation.hasTimePassed(16)) {
            // This is the full height of the list: the child count times one row height, with the
            // row height chosen by the type of the first child. For example, 5 module rows with
            // moduleRowHeight 20 give 100.
            val fullHeight = children.size * (if (children.first() is ModuleFrame) ClickGuiSettings.moduleRowHeight else ClickGuiSettings.settingRowHeight)
            // The expand target is 1.1 times the full height, past the clamp below, so the value
            // is capped at fullHeight by the when block. For fullHeight 100 the target is 110.
            if (container.isExpanded)
                container.revealedHeight = AnimationUtil.stepTowardsDouble(fullHeight * 1.1, container.revealedHeight.toDouble(), 0.2).toInt()
            else {
                // A collapsing list shrinks only after every nested child list has reached 0, so
                // inner lists close before their parent.
                val shouldReset = children.none { it is CollapsibleRowParent && it.revealedHeight != 0 }
                if (shouldReset) container.revealedHeight = AnimationUtil.stepTowardsDouble(0.0, container.revealedHeight.toDouble(), 0.2).toInt()
            }
            when {
                // revealedHeight is kept within 0 to fullHeight, so the revealed height can
                // never exceed the list or go negative.
                container.revealedHeight > fullHeight -> container.revealedHeight = fullHeight
                container.revealedHeight < 0 -> container.revealedHeight = 0
            }
            container.animation.reset()
        }

        // laidOutHeight counts the pixels laid out so far in this list. The loop places children only
        // while that count is below revealedHeight, so rows past the revealed height are skipped.
        container.laidOutHeight = 0
        // Once laidOutHeight reaches revealedHeight, the remaining children are not placed, drawn
        // or recursed into.
        for (child in children) {
            if (container.laidOutHeight < container.revealedHeight) {
                // i is the revealed height still left in this list, and it limits how far down
                // this child can be shown.
                val i = container.revealedHeight - container.laidOutHeight
                // Top-level rows align with the panel's dragX, and nested rows align with their
                // parent row's index.
                child.index = if (container is CategoryPanel) container.dragX else container.index
                // Rows are as wide as their list, so a button row follows the window's width.
                child.offset = container.offset
                child.count = cursorY
                val startX = child.index
                val childY = child.count
                // The clip's top is held at the header's bottom, so rows scrolled above it are cut
                // off instead of drawn over the header.
                val startY = maxOf(panel.dragY + panel.length, childY)
                // 114514 effectively lifts the panel height limit
                val endY = minOf(childY + i, panel.dragY + panel.length + (if (Options.isUnlimitedHeight) 114514 else Options.panelHeightLimit))
                // A row is drawn only if its top is above the panel's height limit, its revealed
                // part reaches below the header, and the clip has positive height.
                val shouldRender = childY <= panel.dragY + panel.length + (if (Options.isUnlimitedHeight) 114514 else Options.panelHeightLimit) && childY + i >= panel.dragY + panel.length && endY > startY
                if (shouldRender) HudRenderer.queue(AnimatedScissorClip(relativeX = startX, relativeY = startY, row = child, bottom = endY))
                if (shouldRender) {
                    child.drawElement(mouseX, mouseY, partialTicks)
                    // With scaled hover, the row's clip rectangle is scaled around the screen
                    // centre by ModuleEditorScreen.scale before the hover test. With centre x 480,
                    // startX 380 and scale 0.5, minX is 480 - 100 * 0.5 = 430. The max edges round
                    // up with ceil.
                    if (Options.isScaledHover) {
                        val centerX = (DisplayUtil.scaledResolution.getScaledWidth_double() * 0.5f).toFloat()
                        val centerY = (DisplayUtil.scaledResolution.getScaledHeight_double() * 0.5f).toFloat()
                        val scale = ModuleEditorScreen.scale
                        val minX = (centerX - ((centerX - startX) * scale)).toInt()
                        val minY = (centerY - ((centerY - startY) * scale)).toInt()
                        val maxX = ceil(centerX - ((centerX - (startX + child.offset)) * scale)).toInt()
                        val maxY = ceil(centerY - ((centerY - endY) * scale)).toInt()
                        if (child is HoverListener && HudRenderer.isPointInBounds(mouseX, mouseY, minX, minY, maxX, maxY)) child.onHovered(mouseX, mouseY)
                    }
                }
                // A partly revealed child takes only the height still revealed. With revealedHeight
                // 50 and rows of 20, the rows take 20, 20 and 10, and the fourth row is skipped
                // because laidOutHeight has reached 50.
                val consumed = if (i < child.length) i else child.length
                cursorY += consumed
                container.laidOutHeight += consumed
                // The scissor is turned off after the row's own items, before any nested rows,
                // which queue their own clips.
                if (shouldRender) HudRenderer.queue(ScissorDisabler())
                // Nested rows are laid out right after their parent row has advanced cursorY, so
                // they appear below it.
                if (child is CollapsibleRowParent) renderChildren(child, mouseX, mouseY, partialTicks, panel)
                // contentHeight always holds the cursor after the latest placed row, so it tracks
                // the bottom of the content.
                panel.contentHeight = cursorY
            }
        }

        // Only the top-level call records the final content bottom and updates the panel's scroll.
        if (container is CategoryPanel) {
            panel.contentHeight = cursorY
            container.updateScroll()
        }
    }

    /**
     * Updates hoverAnimation with whether the mouse is over the row, then queues a grey overlay
     * over the whole row whose fourth colour component is the animation value.
     */
    fun GuiButton.drawHoverBackground(i: Int, i1: Int, f: Float) {
        hoverAnimation.update(isPointHovered(i, i1))
        HudRenderer.queue(
            GradientRect(
                x = index.toFloat(),
                y = count.toFloat(),
                xx = index.toFloat() + offset,
                yy = count.toFloat() + length,
                color1 = ArgbColor(128, 128, 128, hoverAnimation.value.toInt()),
            )
        )
    }

    /**
     * Module rows get windowColor as their base, and every other row gets panelColor; the
     * rectangle covers the full row.
     */
    fun GuiButton.drawBackground() {
        if (this !is ModuleFrame) {
            HudRenderer.queue(
                GradientRect(
                    x = index.toFloat(),
                    y = count.toFloat(),
                    xx = index.toFloat() + offset,
                    yy = count.toFloat() + length,
                    color1 = panelColor,
                )
            )
        } else {
            HudRenderer.queue(
                GradientRect(
                    x = index.toFloat(),
                    y = count.toFloat(),
                    xx = index.toFloat() + offset,
                    yy = count.toFloat() + length,
                    color1 = windowColor,
                )
            )
        }
    }
}
