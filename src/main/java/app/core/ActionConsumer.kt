package app.core

import java.util.function.Consumer

class ActionConsumer<T> : Consumer<ResolutionEvent2> {
    /**
     * The event's contents are never read; every event builds a new observer and refreshes it.
     */
    override fun accept(it: ResolutionEvent2) {
        DefaultGuiTheme.createObserver(action = ThemeUpdateAction).refresh()
    }
}
