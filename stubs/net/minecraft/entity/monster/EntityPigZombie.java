// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.world.World;

public class EntityPigZombie extends EntityMob {
    public boolean angry, armsRaised;

    public EntityPigZombie(World world) { super(world); }

    public boolean isAngry() { return angry; }
    public boolean isArmsRaised() { return armsRaised; }
}
