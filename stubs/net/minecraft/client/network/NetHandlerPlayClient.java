// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.network;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import net.minecraft.network.Packet;

/** The play connection: nothing goes out, every packet sent is recorded. */
public class NetHandlerPlayClient {
    public final List<Packet<?>> sentPackets = new ArrayList<>();
    public final Map<UUID, NetworkPlayerInfo> playerInfoMap = new LinkedHashMap<>();

    public void sendPacket(Packet<?> packet) { sentPackets.add(packet); }
    public Collection<NetworkPlayerInfo> getPlayerInfoMap() { return playerInfoMap.values(); }
    public NetworkPlayerInfo getPlayerInfo(UUID id) { return playerInfoMap.get(id); }
}
