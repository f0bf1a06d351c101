package app.core

object PlaceModeArgCheck : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Place
}
