/*
 * Reads CrystalSettings.settingsPage on every call and returns true only for GameMode.Place.
 */
package app.core

object PlaceModeCheck : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Place
}
