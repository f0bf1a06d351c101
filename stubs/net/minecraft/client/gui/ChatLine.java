// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.gui;

import net.minecraft.util.text.ITextComponent;

public class ChatLine {
    private final ITextComponent lineString;
    private final int chatLineID;

    public ChatLine(ITextComponent line, int id) { lineString = line; chatLineID = id; }
    public ITextComponent getChatComponent() { return lineString; }
    public int getChatLineID() { return chatLineID; }
}
