// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;
import net.minecraft.world.World;

/** Attacks an entity. */
public class CPacketUseEntity implements Packet<Object> {
    public enum Action { ATTACK }

    private final int entityId;
    private final Action action = Action.ATTACK;

    public CPacketUseEntity(Entity target) { entityId = target.getEntityId(); }

    public Action getAction() { return action; }
    public Entity getEntityFromWorld(World world) { return world.getEntityByID(entityId); }
}
