// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;

/** Item types by name; AIR comes first and gets id 0. */
public class Items {
    public static final Item AIR = new ItemBlock(Blocks.AIR);
    public static final Item END_CRYSTAL = new Item();
    public static final Item TOTEM_OF_UNDYING = new Item();
    public static final Item GOLDEN_APPLE = new Item();
    public static final Item WATER_BUCKET = new Item();
    public static final Item BED = new Item();
    public static final Item EXPERIENCE_BOTTLE = new Item();
}
