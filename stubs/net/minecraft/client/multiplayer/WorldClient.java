// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.multiplayer;

import net.minecraft.world.World;

/** The client's world: everything the mod asks of it lives in World. */
public class WorldClient extends World {
}
