/*
 * Holds a cancellable movement snapshot of position, rotation, ground state and sprint, sneak and
 * flying flags, which only update can change because every setter is private.
 */
package app.core

import net.minecraft.util.math.Vec3d

sealed class AbstractMoveEvent(
    position: Vec3d,
    rotation: Rotation,
    onGround: Boolean
) : CancellableEvent() {

    var position = position
        private set

    var rotation = rotation
        private set

    /**
     * Java callers see this getter as isOnGround rather than getOnGround.
     */
    @get:JvmName("isOnGround")
    var onGround = onGround
        private set

    var isSprinting = false
        private set

    var isSneaking = false
        private set

    var isFlying = false
        private set

    fun getYaw() = rotation.yaw

    fun getPitch() = rotation.pitch

    fun update(packet: MovementPacket) {
        // Dispatches before copying, so handlers see the old values; position, rotation and ground
        // change only when the packet gives a non-null value, while the three flags are always
        // overwritten.
        dispatch()
        packet.getPosition()?.let { position = it }
        packet.getRotation()?.let { rotation = it }
        packet.getOnGround()?.let { onGround = it }
        isSprinting = packet.isSprinting
        isSneaking = packet.isSneaking
        isFlying = packet.isFlying
    }
}
