// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CPacketKeepAlive implements Packet<Object> {
    private final long key;

    public CPacketKeepAlive(long key) { this.key = key; }

    public long getKey() { return key; }
}
