package app.core

object CalcPhaseGate : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Calculation
}
