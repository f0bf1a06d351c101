package app.core

object PlaceModeCheckSecond : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Place
}
