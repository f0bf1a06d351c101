/*
 * A callable zero-argument object that is true only while settingsPage equals GameMode.Render.
 */
package app.core

object RenderModeCheckAlt : () -> Boolean {
    override operator fun invoke() = CrystalSettings.settingsPage == GameMode.Render
}
