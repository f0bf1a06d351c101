// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

/** Has no glyph textures here: records each drawn string; every character is 6 units wide. */
public class FontRenderer {
    public final List<String> drawnStrings = new ArrayList<>();

    public int drawString(String text, float x, float y, int color, boolean dropShadow) {
        drawnStrings.add(text);
        return (int) x + getStringWidth(text) + (dropShadow ? 1 : 0);
    }

    /** Formatting codes (a section sign and the character after it) take no width. */
    public int getStringWidth(String text) {
        return text == null ? 0 : (text.length() - 2 * (text.length() - text.replace("\u00a7", "").length())) * 6;
    }
}
