package app.core

object RenderModeArgCheck : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Render
}
