package app.core

object PlaceModeArgCheck3 : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Place
}
