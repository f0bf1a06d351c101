package app.core

import net.minecraft.client.gui.GuiScreen
import net.minecraft.client.gui.ScaledResolution
import org.lwjgl.input.Mouse

open class ScreenBase : GuiScreen() {
    open val name = ""
}

/**
 * A screen of CategoryPanel windows, the first one on top. Drawing happens in drawPanels, which
 * HudRenderer calls each frame while the screen is open.
 */
abstract class PanelScreen(categories: List<ModuleCategory>, inHudEditor: Boolean) : ScreenBase() {
    val elements = categories.mapIndexedTo(mutableListOf()) { i, c -> CategoryPanel(c, 10 + i * 105, 10, 100, PanelLayout.headerHeight, inHudEditor) }
    var scale = 1f

    fun drawPanels(mouseX: Int, mouseY: Int, partialTicks: Float) {
        val wheel = Mouse.getDWheel()
        if (wheel != 0) elements.firstOrNull { it.isMouseOverContent(mouseX, mouseY) }?.let { it.scrollOffset += wheel / 6 }
        elements.asReversed().forEach { it.refreshChildren(); it.drawElement(mouseX, mouseY, partialTicks) }
    }

    override fun mouseClicked(mouseX: Int, mouseY: Int, mouseButton: Int) {
        if (HudRenderer.focusedWidget?.mouseClicked(mouseX, mouseY, mouseButton) == true) return
        elements.any { it.handleClick(mouseX, mouseY, mouseButton) || it.isExpanded && it.entries.any { e -> e.handleClick(mouseX, mouseY, mouseButton) } }
        // Clicking elsewhere closes the colour picker, except on the click that opened it.
        HudRenderer.resetFocus()
    }

    override fun mouseReleased(mouseX: Int, mouseY: Int, state: Int) {
        HudRenderer.focusedWidget?.mouseReleased(mouseX, mouseY, state)
        elements.forEach { it.handleRelease(mouseX, mouseY, state) }
    }

    override fun keyTyped(typedChar: Char, keyCode: Int) {
        if (elements.none { it.handleKey(typedChar, keyCode) }) super.keyTyped(typedChar, keyCode)
    }
}

/** The ClickGUI: one window per ModuleCategory, over the blurred screen and a particle field. */
object ModuleEditorScreen : PanelScreen(ModuleCategory.values().toList(), false) {
    private val particles = ParticleSystem(100)
    private var lastFrame = System.currentTimeMillis()

    /** Runs before the frame's windows are drawn; the particles move by the milliseconds since the last frame. */
    override fun drawScreen(mouseX: Int, mouseY: Int, partialTicks: Float) {
        ScaledResolution(mc).let { WindowBlur.blur(it.scaledWidth.toFloat(), it.scaledHeight.toFloat()) }
        particles.update(Interpolator.elapsedMillis(lastFrame))
        lastFrame = System.currentTimeMillis()
        particles.render()
    }
}

/** The HUD editor: the HUD modules' window, swapped within hudElements. */
object HudEditorScreen : PanelScreen(listOf(ModuleCategory.Hud), true) {
    val hudElements get() = elements
}
