/*
 * Compares the current settingsPage with GameMode.Place on each call and returns the result.
 */
package app.core

object PlaceModeCheckThird : () -> Boolean {
    override operator fun invoke(): Boolean {
        return CrystalSettings.settingsPage == GameMode.Place
    }
}
