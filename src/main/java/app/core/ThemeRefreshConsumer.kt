/*
 * On every Render2DEvent, builds a new DefaultGuiTheme observer with ThemeUpdateAction and
 * refreshes it.
 */
package app.core

import java.util.function.Consumer

class ThemeRefreshConsumer<T> : Consumer<Render2DEvent> {
    override fun accept(it: Render2DEvent) {
        DefaultGuiTheme.createObserver(action = ThemeUpdateAction).refresh()
    }
}
