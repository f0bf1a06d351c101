/*
 * Reports whether the HUD header line is turned on in HudInfoModule.
 */
package app.core

object HeaderVisibleCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return HudInfoModule.getShowHeader(HudInfoModule.instance)
    }
}
