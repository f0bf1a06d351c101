// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.enchantment;

/** An enchantment type; its level on an item is kept by EnchantmentHelper. */
public class Enchantment {
}
