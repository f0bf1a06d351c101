package app.core

import net.minecraft.client.Minecraft
import net.minecraft.client.gui.ScaledResolution
import org.lwjgl.opengl.GL11

// Draw commands queued by MetroTheme; coordinates are scaled GUI units.

/** Clips drawing to the rectangle (x1, y1)-(x2, y2). */
internal fun scissor(x1: Int, y1: Int, x2: Int, y2: Int) {
    val mc = Minecraft.getMinecraft()
    val f = ScaledResolution(mc).scaleFactor
    GL11.glEnable(GL11.GL_SCISSOR_TEST)
    GL11.glScissor(x1 * f, mc.displayHeight - y2 * f, ((x2 - x1) * f).coerceAtLeast(0), ((y2 - y1) * f).coerceAtLeast(0))
}

/** A toggle switch: track in [color], white knob [button].value (0..8) px along it. */
class ToggleSwitchRenderer(val x: Int, val y: Int, val color: HsvColor, val row: ToggleButton, val button: ToggleButton) : Action {
    override fun run() {
        val cy = y + row.length / 2f
        GradientRect(x + 3f, cy - 4, x + 19f, cy + 4, color.toArgb()).run()
        GradientRect(x + 4f + button.value, cy - 3, x + 10f + button.value, cy + 3, -1).run()
    }
}

/** The alpha slider's marker line. */
class PickerMarkerRenderer(val pos: FloatPoint) : Action {
    override fun run() = GradientRect(pos.x, pos.y - 0.5f, pos.x + 10, pos.y + 0.5f, -1).run()
}

/** The saturation/brightness square in the setting's hue, with a marker at the current colour. */
class PickerFrameRenderer(val box: ColorPickerWidget) : Action {
    override fun run() {
        val (x, y) = box.pickerMin
        val (xx, yy) = box.pickerMax
        val c = box.setting.value
        GradientRect(x, y, xx, yy, HsvColor(c.hue, 1f, 1f).toArgb(), ArgbColor(255, 255, 255), horizontal = true).run()
        GradientRect(x, y, xx, yy, 0, 0, 0xFF, 0xFF).run()
        CircleCommand(x + c.getSaturation() * 64, y + (1 - c.getBrightness()) * 64, 2f, -1, false).run()
    }
}

class ScissorClip(val relativeX: Int, val y: Int, val button: EnumButton<*>) : Action {
    override fun run() = scissor(relativeX, y, relativeX + button.offset, y + button.length)
}

class ScissorReset : Action {
    override fun run() = GL11.glDisable(GL11.GL_SCISSOR_TEST)
}

typealias ScissorDisabler = ScissorReset

/** Clips a panel row to its revealed part, from relativeY down to bottom. */
class AnimatedScissorClip(val relativeX: Int, val relativeY: Int, val row: Responder, val bottom: Int) : Action {
    override fun run() = scissor(relativeX, relativeY, relativeX + row.offset, bottom)
}

/** The slider knob at the filled width. */
class ColorDotRenderer(val x: Int, val slider: NumberSettingComponent<*>, val color: HsvColor, val relativeY: Int) : Action {
    override fun run() = CircleCommand(x + slider.value, relativeY + slider.length - 3f, 2.5f, color.toArgb().argb, true).run()
}

/** The expand marker at a module row's right end: "+" closed, "-" open. */
class ExpandMarkerRenderer(val relativeX: Int, val row: ModuleFrame, val relativeY: Int) : Action {
    override fun run() = TextLabel(if (row.isExpanded) "-" else "+", relativeX + row.offset - 9f, relativeY + row.length / 2f - 4, -1).run()
}

/** The category icon at the header's left end. */
class CategoryIconRenderer(val pn: CategoryPanel) : Action {
    override fun run() = TextLabel(pn.category.getIconCode(), pn.dragX + 4f, pn.dragY + pn.length / 2f - 4, -1).run()
}

/** The accent line closing the panel at endY. */
class RectRenderer(val x: Int, val startY: Int, val panel: CategoryPanel, val endY: Int) : Action {
    override fun run() = GradientRect(x.toFloat(), endY.toFloat(), x + panel.offset.toFloat(), endY + 2f, DefaultGuiTheme.accentColor).run()
}
