// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network.play.client;

import net.minecraft.network.Packet;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

public class CPacketPlayerDigging implements Packet<Object> {
    public enum Action { RELEASE_USE_ITEM }

    private final Action action;
    private final BlockPos position;
    private final EnumFacing facing;

    public CPacketPlayerDigging(Action action, BlockPos pos, EnumFacing facing) { this.action = action; position = pos; this.facing = facing; }

    public Action getAction() { return action; }
    public BlockPos getPosition() { return position; }
    public EnumFacing getFacing() { return facing; }
}
