/*
 * True only when ManagerModule is enabled and its hypixelMode setting is Hypixel.
 */
package app.core

object HypixelModeCheck : () -> Boolean
{
    override fun invoke(): Boolean {
        return (ManagerModule.instance.hypixelMode == HypixelMode.Hypixel && ManagerModule.isModuleEnabled(
            ManagerModule.instance
        ))
    }
}
