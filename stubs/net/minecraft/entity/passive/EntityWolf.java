// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntityWolf extends EntityTameable {
    public boolean angry;

    public EntityWolf(World world) { super(world); }

    public boolean isAngry() { return angry; }
}
