/*
 * Reports whether the HUD info list is turned on in HudInfoModule.
 */
package app.core

object InfoListVisibilityProbe : () -> Boolean {
    override fun invoke(): Boolean {
        return HudInfoModule.getShowInfoList(HudInfoModule.instance)
    }
}
