// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityAnimal extends EntityAgeable {
    public EntityAnimal(World world) { super(world); }
}
