package app.core

object PlaceModeCheckThird : () -> Boolean {
    override operator fun invoke(): Boolean {
        return PlaceUtils.gameMode == GameMode.Place
    }
}
