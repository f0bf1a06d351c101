// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.init;

import net.minecraft.item.Item;

/** Item types by name; AIR comes first and gets id 0 (a plain item, as the game's ItemAir). */
public class Items {
    public static final Item AIR = new Item();
    public static final Item END_CRYSTAL = new Item();
    public static final Item TOTEM_OF_UNDYING = new Item();
    public static final Item GOLDEN_APPLE = new Item();
    public static final Item WATER_BUCKET = new Item();
    public static final Item BED = new Item();
    public static final Item EXPERIENCE_BOTTLE = new Item();
}
