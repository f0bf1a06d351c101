/*
 * True only while AimBotModule's selected page is the Target mode.
 */
package app.core

object TargetModeCheckAlt : () -> Boolean {
    override fun invoke(): Boolean {
        return AimBotModule.page == AimMode.Target
    }
}
