package app.core

object PlaceModeCheckAlt : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Place
}
