package app.core

object PlaceModeLowerArgCheck : () -> Boolean {
    override operator fun invoke(): Boolean {
        return CrystalSettings.settingsPage == GameMode.Place
    }
}
