// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.network;

public class NetworkPlayerInfo {
    private final int responseTime;

    public NetworkPlayerInfo(int responseTime) { this.responseTime = responseTime; }
    public int getResponseTime() { return responseTime; }
}
