/*
 * True whenever the Calculation settings page is the selected one.
 */
package app.core

object CalcModeCheck : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Calculation
}
