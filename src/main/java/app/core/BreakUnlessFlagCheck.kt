package app.core

object BreakUnlessFlagCheck : () -> Boolean {
    override operator fun invoke(): Boolean {
        return PlaceUtils.gameMode == GameMode.Break && !PlaceUtils.hasBreakFlag
    }
}
