package app.core

object CalcModeGroundCheckAlt : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Calculation && PlaceUtils.isGround
}
