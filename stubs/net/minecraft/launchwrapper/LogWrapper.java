// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.launchwrapper;

public class LogWrapper {
    public static void info(String format, Object... args) { System.err.println("[INFO] " + String.format(format, args)); }
}
