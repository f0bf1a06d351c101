// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class SPacketKeepAlive implements Packet<Object> {
    private final long id;

    public SPacketKeepAlive(long id) { this.id = id; }

    public long getId() { return id; }
}
