package app.core;

import net.minecraft.client.Minecraft;

/** Minecraft accessor; Java so that both {@code mc} and {@code getMinecraft()} work from Kotlin. */
public interface GameAccess {
    default Minecraft getMc() { return Minecraft.getMinecraft(); }
    default Minecraft getMinecraft() { return Minecraft.getMinecraft(); }
    default Minecraft getMinecraft2() { return Minecraft.getMinecraft(); }
}
