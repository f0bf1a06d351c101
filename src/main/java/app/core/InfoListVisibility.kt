/*
 * Reports whether the HUD info list is turned on in HudInfoModule.
 */
package app.core

object InfoListVisibility : () -> Boolean {
    override fun invoke(): Boolean {
        return HudInfoModule.getShowInfoList(HudInfoModule.instance)
    }
}
