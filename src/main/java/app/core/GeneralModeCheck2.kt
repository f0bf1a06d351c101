package app.core

object GeneralModeCheck2 : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.General
}
