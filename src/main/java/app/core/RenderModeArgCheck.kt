package app.core

object RenderModeArgCheck : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Render
}
