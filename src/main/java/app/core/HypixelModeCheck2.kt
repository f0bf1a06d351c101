package app.core

object HypixelModeCheck2 : () -> Boolean
{
    override fun invoke(): Boolean {
        return (ModuleManager.instance.hypixelMode == HypixelMode.Hypixel && ModuleManager.isModuleEnabled(
            ModuleManager.instance
        ))
    }
}
