/*
 * True only while AimBotModule's selected page is the Target mode.
 */
package app.core

object TargetModeCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return AimBotModule.page == AimMode.Target
    }
}
