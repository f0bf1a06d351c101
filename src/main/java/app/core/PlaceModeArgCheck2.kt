package app.core

object PlaceModeArgCheck2 : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Place
}
