/*
 * Returns true only while CrystalSettings shows the General page.
 */
package app.core

object GeneralModeCheck : () -> Boolean {
    override operator fun invoke(): Boolean {
        return CrystalSettings.settingsPage == GameMode.General
    }
}
