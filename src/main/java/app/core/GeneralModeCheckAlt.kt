package app.core

object GeneralModeCheckAlt : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.General
}
