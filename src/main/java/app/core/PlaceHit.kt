/*
 * Describes one placement aim: the target entity, block position, yaw and pitch, clicked face,
 * in-block hit offset and world hit vector. Every property is open, so MutablePlaceHit can back
 * them with mutable fields while still passing as a PlaceHit.
 */
package app.core

import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d

open class PlaceHit(
    open val target: EntityLivingBase,
    open val blockPos: BlockPos,
    open val aimYaw: Float,
    open val aimPitch: Float,
    open val side: EnumFacing,
    open val hitVecOffset: Offset3d,
    open val hitVec: Vec3d
) {
    companion object {
        /**
         * This is a shared placeholder with a dummy target and NaN yaw and pitch. These differ
         * from the MAX_VALUE and invalid-pitch sentinels that MutablePlaceHit uses.
         */
        @JvmField
        val DEFAULT = PlaceHit(
            target = DummyPlayerEntity(),
            blockPos = BlockPos.ORIGIN,
            aimYaw = Float.NaN,
            aimPitch = Float.NaN,
            side = EnumFacing.UP,
            hitVecOffset = Offset3d.DEFAULT,
            hitVec = Vec3d.ZERO
        )
    }
}
