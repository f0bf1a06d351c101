/*
 * Same test as CalcModeCheck: true while the Calculation page is selected.
 */
package app.core

object CalcPhaseGate : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Calculation
}
