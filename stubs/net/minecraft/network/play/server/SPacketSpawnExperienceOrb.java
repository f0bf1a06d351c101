// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

public class SPacketSpawnExperienceOrb implements Packet<Object> {
    public final int entityId;
    public final double x, y, z;
    private final int xpValue;

    public SPacketSpawnExperienceOrb(int entityId, double x, double y, double z, int xpValue) { this.entityId = entityId; this.x = x; this.y = y; this.z = z; this.xpValue = xpValue; }

    public int getXPValue() { return xpValue; }
}
