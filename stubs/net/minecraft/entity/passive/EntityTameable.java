// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityTameable extends EntityAnimal {
    public EntityTameable(World world) { super(world); }

    private EntityLivingBase owner;

    public boolean isTamed() { return owner != null; }
    public EntityLivingBase getOwner() { return owner; }
    public void setOwner(EntityLivingBase owner) { this.owner = owner; }
}
