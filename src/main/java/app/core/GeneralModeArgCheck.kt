package app.core

object GeneralModeArgCheck : () -> Boolean {
    override operator fun invoke(): Boolean {
        return PlaceUtils.gameMode == GameMode.General
    }
}
