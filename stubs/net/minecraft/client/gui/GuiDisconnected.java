// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.gui;

import com.client.epsilon.mixin.mixins.accessor.gui.AccessorGuiDisconnected;
import net.minecraft.client.resources.I18n;
import net.minecraft.util.text.ITextComponent;

/** Kick screen: the reason and message, and a button back to the parent screen. */
public class GuiDisconnected extends GuiScreen implements AccessorGuiDisconnected {
    private final GuiScreen parentScreen;
    private final String reason;
    private final ITextComponent message;

    public GuiDisconnected(GuiScreen parent, String reasonKey, ITextComponent message) {
        parentScreen = parent;
        reason = I18n.format(reasonKey);
        this.message = message;
    }

    @Override public void initGui() { buttonList.add(new GuiButton(0, width / 2 - 100, height / 2 + 30, 200, 20, I18n.format("gui.toMenu"))); }
    @Override protected void actionPerformed(GuiButton button) { if (button.id == 0) mc.displayGuiScreen(parentScreen); }

    /**
     * Draws no background or buttons and keeps the message on one line, while the game wraps it to
     * the screen width and draws both.
     */
    @Override
    public void drawScreen(int mouseX, int mouseY, float partialTicks) {
        fontRenderer.drawString(reason, width / 2f - fontRenderer.getStringWidth(reason) / 2f, height / 2f - 30, 0xAAAAAA, false);
        String text = message.getFormattedText();
        fontRenderer.drawString(text, width / 2f - fontRenderer.getStringWidth(text) / 2f, height / 2f - 10, 0xFFFFFF, false);
    }

    @Override public GuiScreen getParentScreen() { return parentScreen; }
    @Override public String getReason() { return reason; }
    @Override public ITextComponent getMessage() { return message; }
}
