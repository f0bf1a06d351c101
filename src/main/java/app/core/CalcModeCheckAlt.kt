package app.core

object CalcModeCheckAlt : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Calculation
}
