package app.core

object RenderModeCheck22 : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Render
}
