package app.core

object HeaderVisibleCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return HudModule2.getShowHeader(HudModule2.instance)
    }
}
