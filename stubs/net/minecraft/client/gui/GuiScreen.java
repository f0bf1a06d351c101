// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;

/** Base screen: the hooks the example calls and screens override. */
public class GuiScreen {
    public Minecraft mc;
    public int width, height;
    protected FontRenderer fontRenderer;
    protected List<GuiButton> buttonList = new ArrayList<>();

    public void setWorldAndResolution(Minecraft mc, int width, int height) {
        this.mc = mc;
        this.fontRenderer = mc.fontRenderer;
        this.width = width;
        this.height = height;
        buttonList.clear();
        initGui();
    }

    public void initGui() {}
    public void updateScreen() {}
    /**
     * Empty here, while the game's version draws every button and label the screen holds.
     */
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {}
    protected void keyTyped(char typedChar, int keyCode) throws IOException {
        if (keyCode == 1) mc.displayGuiScreen(null);
    }

    protected void mouseClicked(int mouseX, int mouseY, int mouseButton) throws IOException {
        if (mouseButton != 0) return;
        // Plays no press sound here, unlike the game, which plays the button sound before
        // actionPerformed.
        for (GuiButton b : new ArrayList<>(buttonList))
            if (b.enabled && mouseX >= b.x && mouseY >= b.y && mouseX < b.x + b.width && mouseY < b.y + b.height) actionPerformed(b);
    }

    protected void mouseReleased(int mouseX, int mouseY, int state) {}
    protected void actionPerformed(GuiButton button) throws IOException {}
    /** The game's input handlers, handed the key or mouse event directly. */
    public void handleKeyboardInput(char typedChar, int keyCode) throws IOException { keyTyped(typedChar, keyCode); }
    public void handleMouseInput(int mouseX, int mouseY, int button, boolean pressed) throws IOException {
        if (pressed) mouseClicked(mouseX, mouseY, button); else mouseReleased(mouseX, mouseY, button);
    }
    public void onGuiClosed() {}
    public boolean doesGuiPauseGame() { return true; }
}
