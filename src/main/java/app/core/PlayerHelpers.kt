package app.core

import com.client.epsilon.mixin.mixins.accessor.player.AccessorPlayerControllerMP
import net.minecraft.block.BlockAir
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.client.multiplayer.PlayerControllerMP
import net.minecraft.util.math.BlockPos

/**
 * Returns the Private [PlayerControllerMP.blockHitDelay] field
 */
fun PlayerControllerMP.getHitDelay(): Int {
    // The cast only succeeds when the accessor mixin has been applied to PlayerControllerMP;
    // otherwise it throws ClassCastException.
    return (this as AccessorPlayerControllerMP).getBlockHitDelay()
}

/**
 * Sets the Private [PlayerControllerMP.blockHitDelay] field to the specified value
 */
fun PlayerControllerMP.setHitDelay(value: Int) {
    (this as AccessorPlayerControllerMP).setBlockHitDelay(value)
}

/**
 * Returns the Private [PlayerControllerMP.curBlockDamageMP] field
 */
val PlayerControllerMP.curBlockDamage: Float
    get() = (this as AccessorPlayerControllerMP).getCurBlockDamageMP()

/**
 * Returns the Private [PlayerControllerMP.currentPlayerItem] field
 */
fun PlayerControllerMP.getSyncedSlot(): Int {
    return (this as AccessorPlayerControllerMP).getCurrentPlayerItem()
}

/**
 * Synchronize the current player's item
 */
fun PlayerControllerMP.syncCurrentPlayItem() {
    (this as AccessorPlayerControllerMP).epsilonInvokeSyncCurrentPlayItem()
}

/**
 * Returns true if any non-air block lies below the player, down to y = 1
 */
fun EntityPlayerSP.hasGroundBelow(): Boolean
{
    // Starts one block below the feet, truncating toward zero: posY 64.5 checks 63 down to 1.
    // Below posY 2 the range is empty and the result is false.
    for (a in (posY - 1).toInt() downTo 1) {
        val blockPos = BlockPos(posX, a.toDouble(), NoFallModule.mc.player.posZ)
        // Anything that is not BlockAir counts as ground, liquids included.
        if (Minecraft.getMinecraft().world.getBlockState(blockPos).block !is BlockAir)
            return true
    }

    return false
}
