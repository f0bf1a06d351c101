// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

/** An entity's status code (35: a totem was used). */
public class SPacketEntityStatus implements Packet<Object> {
    private final int entityId;
    private final byte opCode;

    public SPacketEntityStatus(Entity entity, byte opCode) { entityId = entity.getEntityId(); this.opCode = opCode; }

    public byte getOpCode() { return opCode; }
    public Entity getEntity(World world) { return world.getEntityByID(entityId); }
}
