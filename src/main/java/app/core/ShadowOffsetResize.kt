/*
 * Sets offset to offsetX truncated plus 4, and length to offsetY truncated plus 3.
 */
package app.core

class ShadowOffsetResize(val offsetX: Float, val offsetY: Float) : (HudComponent) -> Unit {
    override fun invoke(target: HudComponent) {
        target.offset = offsetX.toInt() + 4
        target.setLength(offsetY.toInt() + 3)
    }
}
