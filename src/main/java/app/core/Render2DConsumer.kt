package app.core

import java.util.function.Consumer

class Render2DConsumer<T>(val action: (Render2DEvent) -> Unit) : Consumer<Render2DEvent> {
    override fun accept(it: Render2DEvent) {
        // No filter, so every Render2DEvent reaches the action.
        action.invoke(it)
    }
}
