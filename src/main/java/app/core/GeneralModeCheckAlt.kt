/*
 * Same test as GeneralModeCheck: true only while the settings page is General.
 */
package app.core

object GeneralModeCheckAlt : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.General
}
