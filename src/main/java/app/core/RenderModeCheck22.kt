package app.core

object RenderModeCheck22 : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Render
}
