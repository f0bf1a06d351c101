/*
 * Moves a GuiRect with the mouse: a left-button press starts the drag, and each drag call
 * repositions the rect until the button is released.
 */
package app.core

internal class DragHandler(private val component: GuiRect) {
    var isDragging = false
    private var dragOffsetX = 0
    private var dragOffsetY = 0

    fun startDrag(relativeMouseX: Int, relativeMouseY: Int, mouseButton: Int) {
        if (mouseButton == 0) {
            // The offset is kept so the rect does not jump to the cursor: for example, with index
            // 10 and the mouse at 4 the offset is 6, so moving the mouse to 20 sets index to 26.
            dragOffsetX = component.index - relativeMouseX
            dragOffsetY = component.count - relativeMouseY
            isDragging = true
        }
    }

    fun stopDrag(mouseButton: Int) {
        if (mouseButton == 0) {
            isDragging = false
        }
    }

    fun drag(relativeMouseX: Int, relativeMouseY: Int) {
        if (isDragging) {
            component.index = relativeMouseX + dragOffsetX
            component.count = relativeMouseY + dragOffsetY
        }
    }
}
