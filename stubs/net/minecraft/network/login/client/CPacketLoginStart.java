// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.login.client;

import net.minecraft.network.Packet;

/** The first login message, naming the player. */
public class CPacketLoginStart implements Packet<Object> {
    public final String name;

    public CPacketLoginStart(String name) { this.name = name; }
}
