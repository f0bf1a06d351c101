// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.item;

import net.minecraft.init.Items;

/** A count of one item with its damage; EMPTY (or count 0) holds nothing. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private int itemDamage;

    public ItemStack(Item item, int count, int damage) { this.item = item; this.count = count; itemDamage = damage; }
    public ItemStack(Item item, int count) { this(item, count, 0); }
    public ItemStack(Item item) { this(item, 1); }

    public boolean isEmpty() { return this == EMPTY || item == null || item == Items.AIR || count <= 0; }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }

    public int getCount() { return isEmpty() ? 0 : count; }

    public void setCount(int count) { this.count = count; }

    public int getItemDamage() { return itemDamage; }

    public void setItemDamage(int damage) { itemDamage = damage; }

    public int getMaxDamage() { return getItem().getMaxDamage(); }

    public boolean isItemStackDamageable() { return getMaxDamage() > 0; }

    public ItemStack copy() { return isEmpty() ? EMPTY : new ItemStack(item, count, itemDamage); }

    @Override public String toString() { return count + "x item " + Item.getIdFromItem(item) + (itemDamage != 0 ? " (damage " + itemDamage + ")" : ""); }
}
