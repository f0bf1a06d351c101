/*
 * Returns true when CrystalSettings.settingsPage is GameMode.Place, re-checked on each invocation.
 */
package app.core

object PlaceModeCheckSecond : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Place
}
