package app.core

/**
 * Each delegate casts to ConfigSink, which brings in the internal defaults. A Responder that is
 * not a ConfigSink throws ClassCastException.
 */
fun Responder.isHoovered(mouseX: Int, mouseY: Int, flag: Boolean): Boolean
    = (this as ConfigSink).isHoovered(mouseX, mouseY, flag)
fun Responder.canBeFocused(): Boolean = (this as ConfigSink).canBeFocused()
fun Responder.onMousePressed(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean
    = (this as ConfigSink).onMousePressed(mouseX, mouseY, mouseButton)
fun Responder.onMouseScrolled(mouseX: Int, mouseY: Int, scroll: Float)
    = (this as ConfigSink).onMouseScrolled(mouseX, mouseY, scroll)
fun Responder.onKeyTyped(typeChar: Char, keyCode: Int): Boolean
    = (this as ConfigSink).onKeyTyped(typeChar, keyCode)
fun Responder.onMouseDragged(relativeMouseX: Int, relativeMouseY: Int, clickedMouseButton: Int)
    = (this as ConfigSink).onMouseDragged(relativeMouseX, relativeMouseY, clickedMouseButton)
fun Responder.onMouseMoved(mouseY: Int)
    = (this as ConfigSink).onMouseMoved(mouseY)
fun Responder.onMouseReleased(state: Int)
    = (this as ConfigSink).onMouseReleased(state)
/**
 * Declared infix, so it can be written as widget onMouseClicked button.
 */
infix fun Responder.onMouseClicked(button: ControllerButton)
    = (this as ConfigSink).onMouseClicked(button)
