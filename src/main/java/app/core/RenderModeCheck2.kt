package app.core

object RenderModeCheck2 : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Render
}
