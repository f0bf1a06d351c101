// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.util.text.ITextComponent;

/** Keeps the chat lines, oldest first. */
public class GuiNewChat {
    public final List<ChatLine> chatLines = new ArrayList<>();

    public void printChatMessage(ITextComponent component) { printChatMessageWithOptionalDeletion(component, 0); }

    /** A non-zero id replaces the earlier line with that id. */
    public void printChatMessageWithOptionalDeletion(ITextComponent component, int id) {
        if (id != 0) chatLines.removeIf(l -> l.getChatLineID() == id);
        chatLines.add(new ChatLine(component, id));
    }
}
