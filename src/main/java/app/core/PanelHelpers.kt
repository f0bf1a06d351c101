/*
 * Extension helpers for CollapsibleRowParent: one rebuilds the list of visible children, and the
 * rest pass the receiver to shared top-level handlers.
 */
package app.core

fun CollapsibleRowParent.updateVisibleChildren() {
    // This stores a fresh filtered snapshot in entry order, so visibleChildren stays stale until
    // it is called again after any child's isEnabled changes.
    visibleChildren = entries.filter(Responder::isEnabled)
}
/**
 * Each forwarder hands off to the top-level overload of the same name.
 */
fun CollapsibleRowParent.onMouseClicked(button: ControllerButton) {
    onMouseClicked(this, button)
}
fun CollapsibleRowParent.onMouseReleased(button: Int) {
    onMouseReleased(this, button)
}
fun CollapsibleRowParent.onMouseMoved(mouseX: Int) {
    onMouseMoved(this, mouseX)
}
fun CollapsibleRowParent.onMouseDragged(mouseX: Int, mouseY: Int, button: Int) {
    onMouseDragged(this, mouseX, mouseY, button)
}
fun CollapsibleRowParent.onKeyTyped(typedChar: Char, keyCode: Int): Boolean {
    return onKeyTyped(this, typedChar, keyCode)
}
fun CollapsibleRowParent.onMouseScrolled(mouseX: Int, mouseY: Int, delta: Float) {
    onMouseScrolled(this, mouseX, mouseY,delta)
}
fun CollapsibleRowParent.onMousePressed(mouseX: Int, mouseY: Int, button: Int): Boolean {
    return onMousePressed(this, mouseX, mouseY, button)
}
fun CollapsibleRowParent.isHovered(mouseX: Int, mouseY: Int, hovered: Boolean): Boolean {
    return isHovered(this, mouseX, mouseY, hovered)
}
fun CollapsibleRowParent.canBeFocused(): Boolean {
    return canBeFocused(this)
}
