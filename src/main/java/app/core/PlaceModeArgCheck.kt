package app.core

object PlaceModeArgCheck : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Place
}
