package app.core

object CalcModeGroundCheck2 : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Calculation && CrystalSettings.isGround
}
