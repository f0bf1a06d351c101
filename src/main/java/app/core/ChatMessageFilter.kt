package app.core

import java.util.function.Consumer

class ChatMessageFilter<T> : Consumer<PacketEvent> {
    override fun accept(event: PacketEvent) {
        // Only events whose father is PacketSend are handled. All others are ignored.
        if (event.father == PacketSend) {
            withWorld(ChatMessageHandler(event))
        }
    }
}
