package app.core

object GeneralModeCheck2 : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.General
}
