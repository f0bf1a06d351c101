// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.server;

import net.minecraft.network.Packet;

/** The server's answer to a window click, by its action number. */
public class SPacketConfirmTransaction implements Packet<Object> {
    private final short actionNumber;

    public SPacketConfirmTransaction(short actionNumber) { this.actionNumber = actionNumber; }

    public short getActionNumber() { return actionNumber; }
}
