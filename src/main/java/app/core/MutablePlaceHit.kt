/*
 * Holds one reusable crystal placement result whose target, block, aim and hit face are
 * overwritten in place instead of building a new PlaceHit. It starts from sentinel values: yaw
 * Float.MAX_VALUE and pitch CrystalSettings.INVALID_ROTATION_PITCH. Callers set the target, block
 * and aim with update, or reset them with updateFromPlayer. Then updateHit derives the side and
 * hit vector from the block now stored. Finally getIfValid returns the object only once both
 * sentinels are replaced and the target is not the client player.
 */
package app.core

import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d

class MutablePlaceHit(target: EntityLivingBase) : PlaceHit(target, BlockPos.ORIGIN, Float.MAX_VALUE, CrystalSettings.INVALID_ROTATION_PITCH, EnumFacing.UP, Offset3d.DEFAULT, Vec3d.ZERO) {
    private var curTarget = target
    /**
     * These are seeded from the constructor arguments through the parent's getters, because the
     * overriding getters below read these fields instead.
     */
    private var curBlockPos = super.blockPos
    private var curAimYaw = super.aimYaw
    private var curAimPitch = super.aimPitch
    private var curSide = super.side
    private var curHitVecOffset = super.hitVecOffset
    private var curHitVec = super.hitVec

    override val target: EntityLivingBase get() = curTarget
    override val blockPos: BlockPos get() = curBlockPos
    override val aimYaw: Float get() = curAimYaw
    override val aimPitch: Float get() = curAimPitch
    override val side: EnumFacing get() = curSide
    override val hitVecOffset: Offset3d get() = curHitVecOffset
    override val hitVec: Vec3d get() = curHitVec

    /**
     * Leaves the side and hit vector unchanged, so call updateHit afterwards to make them match
     * the new block.
     */
    fun update(target: EntityLivingBase, blockPos: BlockPos, aimYaw: Float, aimPitch: Float) {
        curTarget = target
        curBlockPos = blockPos
        curAimYaw = aimYaw
        curAimPitch = aimPitch
    }

    /**
     * Puts back the sentinels with the player as target, a state that getIfValid rejects.
     */
    fun updateFromPlayer(player: EntityPlayerSP) {
        this.update(player, BlockPos.ORIGIN, Float.MAX_VALUE, CrystalSettings.INVALID_ROTATION_PITCH)
    }

    fun updateHit(event: SafeContext) {
        // Any hit option not listed keeps the side and hit vector from the previous call.
        when (CrystalSettings.hitOptions) {
            CrystalSettings.HitTypes.TOP -> {
                curSide = EnumFacing.UP
                curHitVecOffset = Offset3d(0.5f, 1f, 0.5f)
                curHitVec = Vec3d(blockPos.x + 0.5, blockPos.y + 1.0, blockPos.z + 0.5)
            }
            CrystalSettings.HitTypes.BOTTOM -> {
                curSide = EnumFacing.DOWN
                curHitVecOffset = Offset3d(0.5f, 0f, 0.5f)
                curHitVec = Vec3d(blockPos.x + 0.5, blockPos.y + 0.0, blockPos.z + 0.5)
            }
            CrystalSettings.HitTypes.VISIBLE -> {
                // pick the side seen from the player's eyes towards the block center
                curSide = CrystalSettings.getVisibleSides(Vec3d(event.player.posX,
                    event.player.posY + event.player.eyeHeight,
                    event.player.posZ), Vec3d(
                    blockPos.x + 0.5, blockPos.y + 0.5, blockPos.z + 0.5
                ))
                // The side getter already returns the face just chosen above.
                val directionVec = side.directionVec
                // Maps each component of the face normal from -1..1 to 0..1. For EAST (1,0,0) the
                // offset is (1, 0.5, 0.5), the centre of the east face.
                val offsetX = directionVec.x * 0.5f + 0.5f
                val offsetY = directionVec.y * 0.5f + 0.5f
                val offsetZ = directionVec.z * 0.5f + 0.5f
                curHitVecOffset = Offset3d(offsetX, offsetY, offsetZ)
                curHitVec = Vec3d(blockPos.x + offsetX.toDouble(), blockPos.y + offsetY.toDouble(), blockPos.z + offsetZ.toDouble())
            }
            else -> { }
        }
    }

    /**
     * Returns this same object, not a snapshot, so later updates also change what the caller is
     * holding.
     */
    fun getIfValid() = when {
        target != CrystalSettings.minecraft2.player
                && aimYaw != Float.MAX_VALUE
                && aimPitch != CrystalSettings.INVALID_ROTATION_PITCH -> {
            this
        }
        else -> { null }
    }
}
