// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;

public class GuiGameOver extends GuiScreen {
    private final ITextComponent causeOfDeath;

    public GuiGameOver(ITextComponent causeOfDeath) { this.causeOfDeath = causeOfDeath; }
}
