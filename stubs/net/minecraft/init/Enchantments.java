// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.init;

import net.minecraft.enchantment.Enchantment;

public class Enchantments {
    public static final Enchantment PROTECTION = new Enchantment(), BLAST_PROTECTION = new Enchantment();
}
