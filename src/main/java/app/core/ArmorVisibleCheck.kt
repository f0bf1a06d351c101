/*
 * Reports whether the HUD's armor display is turned on in HudInfoModule.
 */
package app.core

object ArmorVisibleCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return HudInfoModule.getShowArmor(HudInfoModule.instance)
    }
}
