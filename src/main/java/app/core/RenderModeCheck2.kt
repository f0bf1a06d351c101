package app.core

object RenderModeCheck2 : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Render
}
