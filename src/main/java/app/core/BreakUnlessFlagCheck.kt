/*
 * True on the Break settings page only while the break flag is unset.
 */
package app.core

object BreakUnlessFlagCheck : () -> Boolean {
    override operator fun invoke(): Boolean {
        return CrystalSettings.settingsPage == GameMode.Break && !CrystalSettings.hasBreakFlag
    }
}
