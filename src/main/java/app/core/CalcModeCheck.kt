package app.core

object CalcModeCheck : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Calculation
}
