// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntitySquid extends EntityLivingBase {
    public EntitySquid(World world) { super(world); }
}
