package app.core

/**
 * These handlers do nothing by default. The press and key handlers return false.
 */
internal fun GuiRect.onMouseClicked(button: ControllerButton) {}

internal fun GuiRect.onMouseReleased(state: Int) {}

internal fun GuiRect.onMouseMoved(mouseY: Int) {}

internal fun GuiRect.onMouseDragged(relativeMouseX: Int, relativeMouseY: Int, clickedMouseButton: Int) {}

internal fun GuiRect.onKeyTyped(typeChar: Char, keyCode: Int): Boolean = false

internal fun GuiRect.onMouseScrolled(mouseX: Int, mouseY: Int, scroll: Float) {}

internal fun GuiRect.onMousePressed(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean = false

/**
 * min/max lets a negative offset or length work: index 10 with offset -5 spans x 5..10. Both edges
 * count as inside.
 */
internal fun GuiRect.isHoovered(mouseX: Int, mouseY: Int, flag: Boolean = true): Boolean {
    val isHoverX = mouseX >= minOf(index, index + offset) && mouseX <= maxOf(index, index + offset)
    val isHoverY = mouseY >= minOf(count, count + length) && mouseY <= maxOf(count, count + length)
    return isHoverX && isHoverY && flag
}

internal fun GuiRect.canBeFocused(): Boolean {
    return true
}
