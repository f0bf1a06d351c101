// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;

/** A 2x2x2 end crystal standing on its position. */
public class EntityEnderCrystal extends Entity {
    public EntityEnderCrystal(World world, double x, double y, double z) {
        super(world);
        width = 2f;
        height = 2f;
        preventEntitySpawning = true;
        setPosition(x, y, z);
    }
}
