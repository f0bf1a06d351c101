package app.core

object GeneralModeCheck : () -> Boolean {
    override operator fun invoke(): Boolean {
        return PlaceUtils.gameMode == GameMode.General
    }
}
