package app.core

object PlaceModeArgCheck2 : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Place
}
