// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.entity;

import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.util.MovementInput;
import net.minecraft.world.World;

/** The local player, with its connection and this tick's movement keys. */
public class EntityPlayerSP extends AbstractClientPlayer {
    public final NetHandlerPlayClient connection;
    public MovementInput movementInput = new MovementInput();
    /** Respawn requests (the game sends a client-status packet for each). */
    public int respawnRequests;

    public EntityPlayerSP(World world, String name, NetHandlerPlayClient connection) {
        super(world, name);
        this.connection = connection;
    }

    public void respawnPlayer() { respawnRequests++; }
}
