// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;

/** Joining screen; no network here, it only keeps the server it would connect to. */
public class GuiConnecting extends GuiScreen {
    public final GuiScreen previousGuiScreen;
    public final ServerData serverData;

    public GuiConnecting(GuiScreen parent, Minecraft mc, ServerData serverData) {
        previousGuiScreen = parent;
        this.serverData = serverData;
        mc.setServerData(serverData);
    }
}
