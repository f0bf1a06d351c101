/*
 * Sets the index to half the scaled screen width minus half the offset, centering the component.
 */
package app.core

object CenterOnScreen : (HudComponent) -> Unit {

    override fun invoke(target: HudComponent) {
        val screenCenter = ScaleTracker.instance.scaledWidth / 2.0f
        target.index = screenCenter.toInt() - (target.offset / 2.0f).toInt()
    }
}
