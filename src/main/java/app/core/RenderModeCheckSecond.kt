package app.core

object RenderModeCheckSecond : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Render
}
