/*
 * Returns true when CrystalSettings.settingsPage is GameMode.Render, re-checked on each
 * invocation.
 */
package app.core

object RenderModeCheckSecond : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Render
}
