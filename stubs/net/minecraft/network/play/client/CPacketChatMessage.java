// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CPacketChatMessage implements Packet<Object> {
    private final String message;

    public CPacketChatMessage(String message) { this.message = message; }

    public String getMessage() { return message; }
}
