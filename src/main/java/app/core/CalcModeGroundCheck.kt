/*
 * True on the Calculation page only when the ground option is enabled.
 */
package app.core

object CalcModeGroundCheck : () -> Boolean {
    override operator fun invoke(): Boolean {
        return CrystalSettings.settingsPage == GameMode.Calculation && CrystalSettings.isGround
    }
}
