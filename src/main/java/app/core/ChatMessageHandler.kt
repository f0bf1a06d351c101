/*
 * Records outgoing chat: invoking the handler stores the message of a CPacketChatMessage event in
 * lastMessage and ignores other packets.
 */
package app.core

import net.minecraft.network.play.client.CPacketChatMessage

/** Keeps the last chat line the player sent. */
class ChatMessageHandler(private val event: PacketEvent) : (SafeContext) -> Unit {
    override fun invoke(ctx: SafeContext) {
        (event.packet as? CPacketChatMessage)?.let { lastMessage = it.message }
    }

    companion object {
        @Volatile
        var lastMessage: String? = null
            private set
    }
}
