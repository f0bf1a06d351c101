/*
 * Describes a named clickable GUI element whose action defaults to NoOpAction, with mutable
 * GuiRect/Marker fields plus mode and scale.
 */
package app.core

class ClickableElement(val name: String, val action: () -> Unit = NoOpAction, override var index: Int = 0, override var count: Int = 0, override var offset: Int = 0, override var length: Int = 0) : GuiRect, Marker {
    var mode = 0
        set(value) {
            field = value
        }
    var scale = 1f
        set(value) {
            field = value
        }

}
