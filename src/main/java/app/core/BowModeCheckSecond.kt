/*
 * True only while AimBotModule's selected page is the Bow mode.
 */
package app.core

object BowModeCheckSecond : () -> Boolean {
    override fun invoke(): Boolean {
        return AimBotModule.page == AimMode.Bow
    }
}
