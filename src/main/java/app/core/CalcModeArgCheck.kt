package app.core

object CalcModeArgCheck : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Calculation
}
