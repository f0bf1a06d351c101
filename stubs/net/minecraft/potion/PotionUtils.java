// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.potion;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import net.minecraft.item.ItemStack;

/** Effects carried by potion stacks, kept per stack object. */
public class PotionUtils {
    private static final Map<ItemStack, List<PotionEffect>> EFFECTS = new WeakHashMap<>();

    public static List<PotionEffect> getEffectsFromStack(ItemStack stack) { return new ArrayList<>(EFFECTS.getOrDefault(stack, List.of())); }

    public static ItemStack appendEffects(ItemStack stack, Collection<PotionEffect> effects) {
        EFFECTS.computeIfAbsent(stack, s -> new ArrayList<>()).addAll(effects);
        return stack;
    }
}
