package app.core

object GeneralModeArgCheck : () -> Boolean {
    override operator fun invoke(): Boolean {
        return CrystalSettings.settingsPage == GameMode.General
    }
}
