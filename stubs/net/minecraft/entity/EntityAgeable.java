// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity;

import net.minecraft.world.World;

public class EntityAgeable extends EntityLivingBase {
    public EntityAgeable(World world) { super(world); }
}
