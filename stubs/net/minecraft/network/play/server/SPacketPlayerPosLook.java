// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/** The server sets the player's position and look; the mod may rewrite yaw and pitch before it is handled. */
public class SPacketPlayerPosLook implements Packet<Object> {
    public double x, y, z;
    public float yaw, pitch;

    public SPacketPlayerPosLook(double x, double y, double z, float yaw, float pitch) { this.x = x; this.y = y; this.z = z; this.yaw = yaw; this.pitch = pitch; }
}
