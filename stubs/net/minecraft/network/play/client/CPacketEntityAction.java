// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.client;

import net.minecraft.entity.Entity;
import net.minecraft.network.Packet;

public class CPacketEntityAction implements Packet<Object> {
    public enum Action { START_SNEAKING, STOP_SNEAKING, START_SPRINTING, STOP_SPRINTING }

    private final int entityId;
    private final Action action;

    public CPacketEntityAction(Entity entity, Action action) { entityId = entity.getEntityId(); this.action = action; }

    public int getEntityID() { return entityId; }
    public Action getAction() { return action; }

    @Override public String toString() { return "CPacketEntityAction{" + action + ", entity " + entityId + "}"; }
}
