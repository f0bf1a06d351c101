/*
 * Visibility rule: true only while the settings page is Calculation.
 */
package app.core

object CalcModeCheckAlt : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Calculation
}
