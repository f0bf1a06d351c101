// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/** The server's clock, sent once a second. */
public class SPacketTimeUpdate implements Packet<Object> {
    public final long worldTime;

    public SPacketTimeUpdate(long worldTime) { this.worldTime = worldTime; }
}
