/*
 * True on the Calculation page while Ground Check is also on.
 */
package app.core

object CalcModeGroundCheckAlt : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Calculation && CrystalSettings.isGround
}
