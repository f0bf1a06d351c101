// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.entity;

import net.minecraft.world.World;

/** A client-side player other than the local one. */
public class EntityOtherPlayerMP extends AbstractClientPlayer {
    public EntityOtherPlayerMP(World world, String name) { super(world, name); }
}
