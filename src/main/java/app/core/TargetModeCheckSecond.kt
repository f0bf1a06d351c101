/*
 * True only while AimBotModule's selected page is the Target mode.
 */
package app.core

object TargetModeCheckSecond : () -> Boolean {
    override fun invoke(): Boolean {
        return AimBotModule.page == AimMode.Target
    }
}
