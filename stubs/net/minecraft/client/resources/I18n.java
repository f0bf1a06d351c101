// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.resources;

/** No language files here: a key translates to itself. */
public class I18n {
    public static String format(String key, Object... params) { return key; }
}
