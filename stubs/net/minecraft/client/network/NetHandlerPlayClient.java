// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;
import net.minecraft.network.Packet;
import net.minecraft.network.play.client.CPacketHeldItemChange;

/** The play connection: nothing goes out, every packet sent is recorded. */
public class NetHandlerPlayClient {
    public final List<Packet<?>> sentPackets = new ArrayList<>();
    public final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<>();

    /** The game's send hook (where the mod's packet events run); false cancels the packet. */
    public Predicate<Packet<?>> sendHook = p -> true;
    /** The hotbar slot the server holds: the last one sent. */
    public int serverSlot;

    public void sendPacket(Packet<?> packet) {
        if (!sendHook.test(packet)) return;
        sentPackets.add(packet);
        if (packet instanceof CPacketHeldItemChange) serverSlot = ((CPacketHeldItemChange) packet).getSlotId();
    }
    public Collection<NetworkPlayerInfo> getPlayerInfoMap() { return playerInfoMap.values(); }
    public NetworkPlayerInfo getPlayerInfo(UUID id) { return playerInfoMap.get(id); }
}
