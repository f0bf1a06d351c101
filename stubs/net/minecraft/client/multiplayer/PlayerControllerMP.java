// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.multiplayer;

import com.client.epsilon.mixin.mixins.accessor.player.AccessorPlayerControllerMP;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.network.NetHandlerPlayClient;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.ClickType;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.network.play.client.CPacketHeldItemChange;
import net.minecraft.network.play.client.CPacketPlayerTryUseItem;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public class PlayerControllerMP implements AccessorPlayerControllerMP {
    private final Minecraft mc;
    private final NetHandlerPlayClient connection;
    private int blockHitDelay, currentPlayerItem;
    private float curBlockDamageMP;
    /** Each windowClick as "windowId,slotId,mouseButton,TYPE"; it takes a transaction number but moves no stack. */
    public final List<String> windowClicks = new ArrayList<>();

    public PlayerControllerMP(Minecraft mc, NetHandlerPlayClient connection) {
        this.mc = mc;
        this.connection = connection;
    }

    /** Tells the server the hotbar slot when the client's changed since last time. */
    private void syncCurrentPlayItem() {
        int slot = mc.player.inventory.currentItem;
        if (slot != currentPlayerItem) {
            currentPlayerItem = slot;
            connection.sendPacket(new CPacketHeldItemChange(slot));
        }
    }

    public void updateController() { syncCurrentPlayItem(); }

    public ItemStack windowClick(int windowId, int slotId, int mouseButton, ClickType type, EntityPlayer player) {
        player.openContainer.getNextTransactionID(player.inventory);
        windowClicks.add(windowId + "," + slotId + "," + mouseButton + "," + type);
        return ItemStack.EMPTY;
    }

    /** Uses the item in the hand: the game sends the use packet. */
    public void processRightClick(EntityPlayer player, World world, EnumHand hand) {
        syncCurrentPlayItem();
        connection.sendPacket(new CPacketPlayerTryUseItem(hand));
    }

    /** Uses the held item on the face of pos: a block item places its block against that face. */
    public void processRightClickBlock(EntityPlayerSP player, WorldClient world, BlockPos pos, EnumFacing side, Vec3d hit, EnumHand hand) {
        syncCurrentPlayItem();
        // The server places from the slot it holds, which the mod may have changed by packet.
        ItemStack stack = hand == EnumHand.MAIN_HAND ? player.inventory.getStackInSlot(connection.serverSlot) : player.getHeldItemOffhand();
        BlockPos target = pos.offset(side);
        if (stack.getItem() instanceof ItemBlock && world.isAirBlock(target))
            world.setBlockState(target, ((ItemBlock) stack.getItem()).getBlock().getDefaultState());
    }

    @Override public int getBlockHitDelay() { return blockHitDelay; }
    @Override public void setBlockHitDelay(int value) { blockHitDelay = value; }
    @Override public float getCurBlockDamageMP() { return curBlockDamageMP; }
    @Override public int getCurrentPlayerItem() { return currentPlayerItem; }
    @Override public void epsilonInvokeSyncCurrentPlayItem() { syncCurrentPlayItem(); }
}
