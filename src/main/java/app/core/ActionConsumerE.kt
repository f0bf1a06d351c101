package app.core

import java.util.function.Consumer

class ActionConsumerE<T>(val action: (ResolutionEvent2) -> Unit) : Consumer<ResolutionEvent2> {
    override fun accept(it: ResolutionEvent2) {
        // No filter, so every ResolutionEvent2 reaches the action.
        action.invoke(it)
    }
}
