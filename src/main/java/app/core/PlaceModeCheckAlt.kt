/*
 * A callable zero-argument object that is true only while settingsPage equals GameMode.Place.
 */
package app.core

object PlaceModeCheckAlt : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Place
}
