// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class AbstractHorse extends EntityAnimal {
    public AbstractHorse(World world) { super(world); }

    public boolean tame;

    public boolean isTame() { return tame; }
}
