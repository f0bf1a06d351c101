package app.core

import java.util.function.Consumer

class ChatMessageFilter<T> : Consumer<StateEvent> {
    override fun accept(event: StateEvent) {
        // Only events whose father is ActionState are handled. All others are ignored.
        if (event.father == ActionState) {
            withWorld(ChatMessageHandler(event))
        }
    }
}
