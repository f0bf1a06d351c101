package app.core

object PlaceModeCheck : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Place
}
