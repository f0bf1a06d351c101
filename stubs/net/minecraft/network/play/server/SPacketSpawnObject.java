// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/** A non-living entity appears; type says which kind (75: thrown experience bottle). */
public class SPacketSpawnObject implements Packet<Object> {
    public final int entityId, type;
    public final double x, y, z;

    public SPacketSpawnObject(int entityId, int type, double x, double y, double z) { this.entityId = entityId; this.type = type; this.x = x; this.y = y; this.z = z; }
}
