package app.core

object ArmorVisibleCheckAlt : () -> Boolean {
    override fun invoke(): Boolean {
        return HudModule2.getShowArmor(HudModule2.instance)
    }
}
