// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.util;

public class FoodStats {
    public int foodLevel = 20;

    public int getFoodLevel() { return foodLevel; }
}
