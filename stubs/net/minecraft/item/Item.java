// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;

/** One item type. Ids follow the order items are created; each block gets its ItemBlock on first request. */
public class Item {
    private static int nextId;
    private static final Map<Block, Item> BY_BLOCK = new HashMap<>();
    private final int id;
    private int maxDamage;

    public Item() {
        id = nextId++;
    }

    public static int getIdFromItem(Item item) { return item == null ? 0 : item.id; }

    public static Item getItemFromBlock(Block block) {
        Item air = Items.AIR, item = BY_BLOCK.get(block);
        return block == null || block == Blocks.AIR ? air : item != null ? item : new ItemBlock(block);
    }

    static void registerBlock(Block block, Item item) { BY_BLOCK.putIfAbsent(block, item); }

    public int getMaxDamage() { return maxDamage; }

    public Item setMaxDamage(int maxDamage) { this.maxDamage = maxDamage; return this; }
}
