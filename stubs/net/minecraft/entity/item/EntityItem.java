// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/** A dropped item stack. */
public class EntityItem extends Entity {
    private final ItemStack item;

    public EntityItem(World world, double x, double y, double z, ItemStack stack) {
        super(world);
        width = 0.25f;
        height = 0.25f;
        item = stack;
        setPosition(x, y, z);
    }

    public ItemStack getItem() { return item; }
}
