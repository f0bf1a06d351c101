// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;

public class CPacketHeldItemChange implements Packet<Object> {
    private final int slotId;

    public CPacketHeldItemChange(int slot) { slotId = slot; }

    public int getSlotId() { return slotId; }

    @Override public String toString() { return "CPacketHeldItemChange{slot " + slotId + "}"; }
}
