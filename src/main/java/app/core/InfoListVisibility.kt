package app.core

object InfoListVisibility : () -> Boolean {
    override fun invoke(): Boolean {
        return HudModule2.getShowInfoList(HudModule2.instance)
    }
}
