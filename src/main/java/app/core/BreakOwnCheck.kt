package app.core

object BreakOwnCheck : () -> Boolean {
    override operator fun invoke(): Boolean {
        return PlaceUtils.gameMode == GameMode.Break && (PlaceUtils.ownerFirst == OwnerType.Own || PlaceUtils.ownerSecond == OwnerType.Own)
    }
}
