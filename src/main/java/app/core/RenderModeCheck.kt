package app.core

object RenderModeCheck : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Render
}
