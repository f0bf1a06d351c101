package app.core

object InfoListVisibilityProbe : () -> Boolean {
    override fun invoke(): Boolean {
        return HudModule2.getShowInfoList(HudModule2.instance)
    }
}
