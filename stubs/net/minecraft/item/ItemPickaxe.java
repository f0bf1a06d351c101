// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.item;

public class ItemPickaxe extends Item {
    public ItemPickaxe(int maxDamage) { setMaxDamage(maxDamage); }
}
