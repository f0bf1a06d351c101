// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.multiplayer;

public class ServerData {
    public String serverName, serverIP;

    public ServerData(String name, String ip, boolean isLan) { serverName = name; serverIP = ip; }
}
