package app.core

object ArmorVisibleCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return HudModule2.getShowArmor(HudModule2.instance)
    }
}
