/*
 * Exposes a disconnect screen's parent screen, reason string and message to client code.
 */
package com.client.epsilon.mixin.mixins.accessor.gui;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.util.text.ITextComponent;

/** Mixin accessor for GuiDisconnected's private fields. */
public interface AccessorGuiDisconnected {
    GuiScreen getParentScreen();

    String getReason();

    ITextComponent getMessage();
}
