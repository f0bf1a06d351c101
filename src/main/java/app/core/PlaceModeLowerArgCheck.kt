package app.core

object PlaceModeLowerArgCheck : () -> Boolean {
    override operator fun invoke(): Boolean {
        return PlaceUtils.gameMode == GameMode.Place
    }
}
