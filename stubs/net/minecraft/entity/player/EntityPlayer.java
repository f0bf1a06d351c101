// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.inventory.Slot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.FoodStats;
import net.minecraft.world.World;

/** A player; hands and armour live in its inventory. */
public class EntityPlayer extends EntityLivingBase {
    public final InventoryPlayer inventory = new InventoryPlayer(this);
    /** Container slots 0-4 crafting, 5-8 armour (head first), 9-35 main, 36-44 hotbar, 45 off hand. */
    public final Container inventoryContainer = new Container() {{
        for (int i = 0; i < 5; i++) addSlotToContainer(new Slot(null, i, 0, 0));
        for (int i = 0; i < 4; i++) addSlotToContainer(new Slot(inventory, 39 - i, 0, 0));
        for (int i = 9; i < 36; i++) addSlotToContainer(new Slot(inventory, i, 0, 0));
        for (int i = 0; i < 9; i++) addSlotToContainer(new Slot(inventory, i, 0, 0));
        addSlotToContainer(new Slot(inventory, 40, 0, 0));
    }};
    /** The container on screen; the inventory when none is open. */
    public Container openContainer = inventoryContainer;
    public final PlayerCapabilities capabilities = new PlayerCapabilities();
    public final FoodStats foodStats = new FoodStats();
    private final String name;

    public EntityPlayer(World world, String name) {
        super(world);
        this.name = name;
    }

    @Override public String getName() { return name; }
    @Override public float getEyeHeight() { return 1.62f; }
    public boolean isCreative() { return capabilities.isCreativeMode; }

    @Override public ItemStack getItemStackFromSlot(EntityEquipmentSlot slot) {
        switch (slot) {
            case MAINHAND: return inventory.getCurrentItem();
            case OFFHAND: return inventory.offHandInventory.get(0);
            default: return inventory.armorInventory.get(slot.getIndex());
        }
    }

    @Override public void setItemStackToSlot(EntityEquipmentSlot slot, ItemStack stack) {
        switch (slot) {
            case MAINHAND: inventory.mainInventory.set(inventory.currentItem, stack); break;
            case OFFHAND: inventory.offHandInventory.set(0, stack); break;
            default: inventory.armorInventory.set(slot.getIndex(), stack);
        }
    }

    @Override public Iterable<ItemStack> getArmorInventoryList() { return inventory.armorInventory; }
}
