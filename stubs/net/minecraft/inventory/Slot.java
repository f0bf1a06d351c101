// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.inventory;

import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;

/** One container slot showing a place of an inventory (none for crafting slots). */
public class Slot {
    public final InventoryPlayer inventory;
    private final int slotIndex;
    /** Position in the container, set when it is added. */
    public int slotNumber;
    /** Screen position of the slot. */
    public final int xPos, yPos;

    public Slot(InventoryPlayer inventory, int index, int xPos, int yPos) { this.inventory = inventory; slotIndex = index; this.xPos = xPos; this.yPos = yPos; }

    public int getSlotIndex() { return slotIndex; }

    public ItemStack getStack() { return inventory == null ? ItemStack.EMPTY : inventory.getStackInSlot(slotIndex); }
}
