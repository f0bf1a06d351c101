package app.core

/**
 * Each delegate casts to GuiRect, which brings in the internal defaults. A Responder that is
 * not a GuiRect throws ClassCastException.
 */
fun Responder.isHoovered(mouseX: Int, mouseY: Int, flag: Boolean): Boolean
    = (this as GuiRect).isHoovered(mouseX, mouseY, flag)
fun Responder.canBeFocused(): Boolean = (this as GuiRect).canBeFocused()
fun Responder.onMousePressed(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean
    = (this as GuiRect).onMousePressed(mouseX, mouseY, mouseButton)
fun Responder.onMouseScrolled(mouseX: Int, mouseY: Int, scroll: Float)
    = (this as GuiRect).onMouseScrolled(mouseX, mouseY, scroll)
fun Responder.onKeyTyped(typeChar: Char, keyCode: Int): Boolean
    = (this as GuiRect).onKeyTyped(typeChar, keyCode)
fun Responder.onMouseDragged(relativeMouseX: Int, relativeMouseY: Int, clickedMouseButton: Int)
    = (this as GuiRect).onMouseDragged(relativeMouseX, relativeMouseY, clickedMouseButton)
fun Responder.onMouseMoved(mouseY: Int)
    = (this as GuiRect).onMouseMoved(mouseY)
fun Responder.onMouseReleased(state: Int)
    = (this as GuiRect).onMouseReleased(state)
/**
 * Declared infix, so it can be written as widget onMouseClicked button.
 */
infix fun Responder.onMouseClicked(button: ControllerButton)
    = (this as GuiRect).onMouseClicked(button)
