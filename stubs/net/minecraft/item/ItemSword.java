// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.item;

public class ItemSword extends Item {
    public ItemSword(int maxDamage) { setMaxDamage(maxDamage); }
}
