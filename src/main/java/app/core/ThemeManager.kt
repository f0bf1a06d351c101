/*
 * Holds the active ShapeDrawer, chosen by Theme style and starting with Metro, and registers a
 * consumer for Render2DEvent at start-up. A style missing from the map leaves the current theme
 * unchanged.
 */
package app.core

object ThemeManager {
    private val themeHolder: ValueHolder<ShapeDrawer> = EmptyFactory.createEmpty()
    private val themesByStyle: Map<Theme, ShapeDrawer> = mapOf(
        Theme.Metro to MetroTheme,
        Theme.Flat to FlatTheme
    )

    init {
        setThemeStyle(Theme.Metro)
        register(this, Render2DEvent::class.java, 0, false, ThemeRefreshConsumer<Any>())
    }

    val currentTheme: ShapeDrawer?
        get() = themeHolder.getValue()

    fun setThemeStyle(style: Theme) {
        themesByStyle[style]?.takeIf { it != themeHolder }?.let { themeHolder.setValue(it) }
    }
}
