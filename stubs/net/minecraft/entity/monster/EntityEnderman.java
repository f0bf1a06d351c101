// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityEnderman extends EntityMob {
    public boolean screaming;

    public EntityEnderman(World world) { super(world); }

    public boolean isScreaming() { return screaming; }
}
