package app.core

object PlaceModeArgCheck3 : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Place
}
