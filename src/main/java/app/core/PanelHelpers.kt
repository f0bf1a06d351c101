package app.core

/**
 * Only entries whose isEnabled is true are kept, in their original order.
 */
fun ListedConfigExt.updateVisibleChildren() {
    visibleChildren = entries.filter(Responder::isEnabled)
}
/**
 * Each forwarder casts the receiver to ListedConfig, which throws ClassCastException if it isn't
 * one, and hands off to the top-level overload of the same name.
 */
fun ListedConfigExt.onMouseClicked(button: ControllerButton) {
    onMouseClicked(this as ListedConfig, button)
}
fun ListedConfigExt.onMouseReleased(button: Int) {
    onMouseReleased(this as ListedConfig, button)
}
fun ListedConfigExt.onMouseMoved(mouseX: Int) {
    onMouseMoved(this as ListedConfig, mouseX)
}
fun ListedConfigExt.onMouseDragged(mouseX: Int, mouseY: Int, button: Int) {
    onMouseDragged(this as ListedConfig, mouseX, mouseY, button)
}
fun ListedConfigExt.onKeyTyped(typedChar: Char, keyCode: Int): Boolean {
    return onKeyTyped(this as ListedConfig, typedChar, keyCode)
}
fun ListedConfigExt.onMouseScrolled(mouseX: Int, mouseY: Int, delta: Float) {
    onMouseScrolled(this as ListedConfig, mouseX, mouseY,delta)
}
fun ListedConfigExt.onMousePressed(mouseX: Int, mouseY: Int, button: Int): Boolean {
    return onMousePressed(this as ListedConfig, mouseX, mouseY, button)
}
fun ListedConfigExt.isHovered(mouseX: Int, mouseY: Int, hovered: Boolean): Boolean {
    return isHovered(this as ListedConfig, mouseX, mouseY, hovered)
}
fun ListedConfigExt.canBeFocused(): Boolean {
    return canBeFocused(this as ListedConfig)
}
