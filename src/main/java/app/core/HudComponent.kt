package app.core

/** A HUD element's rectangle: index, count = x, y; offset = width; setLength sets the height. */
class HudComponent(var index: Int = 0, var count: Int = 0) {
    var offset = 0
    var height = 0

    fun setLength(length: Int) {
        height = length
    }
}
