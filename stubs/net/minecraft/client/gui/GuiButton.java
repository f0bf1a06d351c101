// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.gui;

public class GuiButton {
    public int id, x, y, width, height;
    public String displayString;
    public boolean enabled = true;

    public GuiButton(int id, int x, int y, int width, int height, String text) {
        this.id = id; this.x = x; this.y = y; this.width = width; this.height = height; displayString = text;
    }
}
