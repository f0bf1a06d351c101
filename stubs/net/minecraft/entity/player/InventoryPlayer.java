// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.player;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Slots 0-8 hotbar, 9-35 main, 36-39 armour (feet first), 40 off hand. */
public class InventoryPlayer {
    public final NonNullList<ItemStack> mainInventory = NonNullList.withSize(36, ItemStack.EMPTY);
    public final NonNullList<ItemStack> armorInventory = NonNullList.withSize(4, ItemStack.EMPTY);
    public final NonNullList<ItemStack> offHandInventory = NonNullList.withSize(1, ItemStack.EMPTY);
    public final EntityPlayer player;
    public int currentItem;

    public InventoryPlayer(EntityPlayer player) { this.player = player; }

    private NonNullList<ItemStack> listOf(int index) { return index < 36 ? mainInventory : index < 40 ? armorInventory : offHandInventory; }
    private static int offset(int index) { return index < 36 ? index : index < 40 ? index - 36 : index - 40; }

    public ItemStack getStackInSlot(int index) { return index < 0 || index > 40 ? ItemStack.EMPTY : listOf(index).get(offset(index)); }

    public void setInventorySlotContents(int index, ItemStack stack) { listOf(index).set(offset(index), stack); }

    public ItemStack getCurrentItem() { return currentItem >= 0 && currentItem < 9 ? mainInventory.get(currentItem) : ItemStack.EMPTY; }
}
