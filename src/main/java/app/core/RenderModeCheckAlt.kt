package app.core

object RenderModeCheckAlt : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Render
}
