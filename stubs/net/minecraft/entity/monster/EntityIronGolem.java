// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.monster;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityIronGolem extends EntityLivingBase {
    public EntityIronGolem(World world) { super(world); }
}
