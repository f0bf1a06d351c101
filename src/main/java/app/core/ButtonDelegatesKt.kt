package app.core

/**
 * This delegates like the Responder versions. A ListedConfig that is not a ConfigSink throws
 * ClassCastException.
 */
fun ListedConfig.isHoovered(mouseX: Int, mouseY: Int, flag: Boolean): Boolean
    = (this as ConfigSink).isHoovered(mouseX, mouseY, flag)
fun ListedConfig.canBeFocused(): Boolean
    = (this as ConfigSink).canBeFocused()
fun ListedConfig.onMousePressed(mouseX: Int, mouseY: Int, mouseButton: Int): Boolean
    = (this as ConfigSink).onMousePressed(mouseX, mouseY, mouseButton)
fun ListedConfig.onMouseScrolled(mouseX: Int, mouseY: Int, scroll: Float)
    = (this as ConfigSink).onMouseScrolled(mouseX, mouseY, scroll)
fun ListedConfig.onKeyTyped(typeChar: Char, keyCode: Int): Boolean
    = (this as ConfigSink).onKeyTyped(typeChar, keyCode)
fun ListedConfig.onMouseDragged(relativeMouseX: Int, relativeMouseY: Int, clickedMouseButton: Int)
    = (this as ConfigSink).onMouseDragged(relativeMouseX, relativeMouseY, clickedMouseButton)
/**
 * Unlike the Responder versions, onMouseMoved and onMouseReleased are also infix here.
 */
infix fun ListedConfig.onMouseMoved(mouseY: Int)
    = (this as ConfigSink).onMouseMoved(mouseY)
infix fun ListedConfig.onMouseReleased(state: Int)
    = (this as ConfigSink).onMouseReleased(state)
infix fun ListedConfig.onMouseClicked(button: ControllerButton)
    = (this as ConfigSink).onMouseClicked(button)
