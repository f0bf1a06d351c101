package app.core

object CalcModeArgCheck : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Calculation
}
