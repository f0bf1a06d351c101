package app.core

/** Accent colour of the HUD: the GUI theme's main colour. */
object ThemeColors {
    val accent: Int get() = DefaultGuiTheme.accentColor.argb
}
