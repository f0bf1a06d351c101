package app.core

object CalcModeGroundCheck : () -> Boolean {
    override operator fun invoke(): Boolean {
        return PlaceUtils.gameMode == GameMode.Calculation && PlaceUtils.isGround
    }
}
