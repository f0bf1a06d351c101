package app.core

/**
 * This delegates like the Responder versions. A RowParent that is not a GuiRect throws
 * ClassCastException.
 */
fun RowParent.isHoovered(mouseX: Int, mouseY: Int, flag: Boolean): Boolean
    = (this as GuiRect).isHoovered(mouseX, mouseY, flag)
fun RowParent.canBeFocused(): Boolean
    = (this as GuiRect).canBeFocused()
fun RowParent.onMousePressed(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean
    = (this as GuiRect).onMousePressed(mouseX, mouseY, mouseButton)
fun RowParent.onMouseScrolled(mouseX: Int, mouseY: Int, scroll: Float)
    = (this as GuiRect).onMouseScrolled(mouseX, mouseY, scroll)
fun RowParent.onKeyTyped(typeChar: Char, keyCode: Int): Boolean
    = (this as GuiRect).onKeyTyped(typeChar, keyCode)
fun RowParent.onMouseDragged(relativeMouseX: Int, relativeMouseY: Int, clickedMouseButton: Int)
    = (this as GuiRect).onMouseDragged(relativeMouseX, relativeMouseY, clickedMouseButton)
/**
 * Unlike the Responder versions, onMouseMoved and onMouseReleased are also infix here.
 */
infix fun RowParent.onMouseMoved(mouseY: Int)
    = (this as GuiRect).onMouseMoved(mouseY)
infix fun RowParent.onMouseReleased(state: Int)
    = (this as GuiRect).onMouseReleased(state)
infix fun RowParent.onMouseClicked(button: ControllerButton)
    = (this as GuiRect).onMouseClicked(button)
