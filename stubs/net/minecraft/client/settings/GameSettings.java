// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.settings;

import java.util.EnumSet;
import java.util.Set;
import net.minecraft.entity.player.EnumPlayerModelParts;

public class GameSettings {
    public KeyBinding keyBindForward = new KeyBinding("key.forward", 17, "key.categories.movement");
    public KeyBinding keyBindLeft = new KeyBinding("key.left", 30, "key.categories.movement");
    public KeyBinding keyBindBack = new KeyBinding("key.back", 31, "key.categories.movement");
    public KeyBinding keyBindRight = new KeyBinding("key.right", 32, "key.categories.movement");
    public KeyBinding keyBindSneak = new KeyBinding("key.sneak", 42, "key.categories.movement");
    /** 0 first person, 1 third person behind, 2 third person in front. */
    public int thirdPersonView;
    /** GUI scale chosen by the player; 0 picks it automatically. */
    public int guiScale;
    public boolean useVbo = true;
    private final Set<EnumPlayerModelParts> setModelParts = EnumSet.allOf(EnumPlayerModelParts.class);

    public void setModelPart(EnumPlayerModelParts part, boolean enable) { if (enable) setModelParts.add(part); else setModelParts.remove(part); }
}
