// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.enchantment;

import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.item.ItemStack;

/** Enchantment levels per stack object. */
public class EnchantmentHelper {
    private static final Map<ItemStack, Map<Enchantment, Integer>> LEVELS = new WeakHashMap<>();

    public static int getEnchantmentLevel(Enchantment e, ItemStack stack) { return LEVELS.getOrDefault(stack, Map.of()).getOrDefault(e, 0); }

    public static void setEnchantments(Map<Enchantment, Integer> levels, ItemStack stack) { LEVELS.put(stack, Map.copyOf(levels)); }
}
