/*
 * Reads CrystalSettings.settingsPage on every call and returns true only for GameMode.Render.
 */
package app.core

object RenderModeCheck : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Render
}
