package app.core

object CalcModeGroundCheck2 : () -> Boolean {
    override operator fun invoke() = PlaceUtils.gameMode == GameMode.Calculation && PlaceUtils.isGround
}
