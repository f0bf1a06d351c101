/*
 * Collects a frame's draw commands and queued tasks into a list, then publishes a copy for
 * TaskFlusher to run. Each renderFrame refreshes the theme and clears the queue. It then lets the
 * open editor screen and then the focused widget queue their output, updates hover text and copies
 * the queue into the snapshot under a lock. Commands added between frames are dropped by the next
 * clear. Every draw helper only appends one command object, so the running order follows the call
 * order.
 */
package app.core

import net.minecraft.client.Minecraft

object HudRenderer {
    // Copy of the queue taken at the end of each frame; the flush task draws from it.
    internal val commandSnapshot = mutableListOf<Action>()
    /**
     * Written while a frame is built; the flush task reads only commandSnapshot.
     */
    val commandQueue = mutableListOf<Action>()
    /**
     * Set at the start of each renderFrame, so reading it before the first frame throws.
     */
    lateinit var currentTheme: ShapeDrawer
    var focusedWidget: ColorPickerWidget? = null
    var suppressClear = false

    val frameFlushTask: () -> Unit = TaskFlusher

    fun resetFocus() {
        // Consumes the flag once: with it set, this call clears only the flag and keeps the focus,
        // and the next call clears the focus.
        if (suppressClear) {
            suppressClear = false
        } else {
            focusedWidget = null
        }
    }

    fun registerRenderHook() {
        EventManager.registerOnce(this, MousePositionUpdater)
    }

    fun renderFrame(mouseX: Int, mouseY: Int, partialTicks: Float) {
        // Throws if ThemeManager holds no theme.
        currentTheme = ThemeManager.currentTheme!!
        commandQueue.clear()

        val mc = Minecraft.getMinecraft()
        // At most one editor screen draws; on any other screen only the focused widget queues
        // output.
        when {
            mc.currentScreen == HudEditorScreen -> HudEditorScreen.drawPanels(mouseX, mouseY, partialTicks)
            mc.currentScreen == ModuleEditorScreen -> ModuleEditorScreen.drawPanels(mouseX, mouseY, partialTicks)
        }

        // Drawn after the panels, so its commands run after theirs; its draw may also set hover
        // text before updateHover reads it.
        focusedWidget?.draw(mouseX, mouseY, partialTicks)
        DefaultGuiTheme.gui.updateHover(this, mouseX, mouseY)

        synchronized(commandSnapshot) {
            commandSnapshot.clear()
            commandSnapshot.addAll(commandQueue)
        }
    }

    fun queue(action: Action) = commandQueue.add(action)

    /**
     * The Clickable receiver is not used by these helpers; it only limits where they can be
     * called.
     */
    fun Clickable.enqueueTask(task: () -> Unit) {
        commandQueue.add(RunnableAction(task))
    }

    /**
     * Inclusive on all edges and accepts the two corners in either order.
     */
    fun isPointInBounds(x: Int, y: Int, x1: Int, y1: Int, x2: Int, y2: Int): Boolean =
        x >= minOf(x1, x2) && x <= maxOf(x1, x2) && y >= minOf(y1, y2) && y <= maxOf(y1, y2)

    fun HudRenderer.enqueueTaskOn(task: () -> Unit) {
        commandQueue.add(RunnableAction(task))
    }

    fun Clickable.drawRoundedRect(
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        color1: Int,
        color2: Int = color1,
        color3: Int = color1,
        color4: Int = color1,
        filled: Boolean = true
    ) {
        commandQueue.add(GradientRect(x, y, width, height, color1, color2, color3, color4, filled))
    }

    fun Clickable.drawText(
        text: String,
        x: Float,
        y: Float,
        color: Int,
        scale: Float = 1f,
        font: FontRenderer2 = GameFontRenderer
    ) {
        commandQueue.add(TextLabel(text, x, y, color, scale, false, font))
    }

    /**
     * Differs from drawText only by passing true instead of false to TextLabel.
     */
    fun Clickable.drawShadowText(
        text: String,
        x: Float,
        y: Float,
        color: Int,
        scale: Float = 1f,
        font: FontRenderer2 = GameFontRenderer
    ) {
        commandQueue.add(TextLabel(text, x, y, color, scale, true, font))
    }

    fun Clickable.drawGradientRect(
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        colorStart: Int,
        colorEnd: Int = colorStart
    ) {
        commandQueue.add(GradientLine(x, y, width, height, colorStart, colorEnd))
    }

    fun Clickable.drawCircle(
        x: Float,
        y: Float,
        radius: Float,
        color: Int,
        filled: Boolean = true
    ) {
        commandQueue.add(CircleCommand(x, y, radius, color, filled))
    }
    /**
     * Queues the same commands as the Clickable helpers above, but needs no receiver.
     */
    fun drawRoundedRectAt(
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        color1: Int,
        color2: Int = color1,
        color3: Int = color1,
        color4: Int = color1,
        filled: Boolean = true
    ) {
        commandQueue.add(GradientRect(x, y, width, height, color1, color2, color3, color4, filled))
    }

    fun drawTextAt(
        text: String,
        x: Float,
        y: Float,
        color: Int,
        scale: Float = 1f,
        font: FontRenderer2 = GameFontRenderer
    ) {
        commandQueue.add(TextLabel(text, x, y, color, scale, false, font))
    }

    fun drawShadowTextAt(
        text: String,
        x: Float,
        y: Float,
        color: Int,
        scale: Float = 1f,
        font: FontRenderer2 = GameFontRenderer
    ) {
        commandQueue.add(TextLabel(text, x, y, color, scale, true, font))
    }

    fun drawGradientRectAt(
        x: Float,
        y: Float,
        width: Float,
        height: Float,
        colorStart: Int,
        colorEnd: Int = colorStart
    ) {
        commandQueue.add(GradientLine(x, y, width, height, colorStart, colorEnd))
    }

    fun drawCircleAt(
        x: Float,
        y: Float,
        radius: Float,
        color: Int,
        filled: Boolean = true
    ) {
        commandQueue.add(CircleCommand(x, y, radius, color, filled))
    }



}
