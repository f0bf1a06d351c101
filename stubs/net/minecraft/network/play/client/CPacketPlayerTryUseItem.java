// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.EnumHand;

public class CPacketPlayerTryUseItem implements Packet<Object> {
    private final EnumHand hand;

    public CPacketPlayerTryUseItem(EnumHand hand) { this.hand = hand; }

    public EnumHand getHand() { return hand; }
}
