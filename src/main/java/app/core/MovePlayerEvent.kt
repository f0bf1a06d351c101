/*
 * A movement event for the player. The yaw and pitch constructor wraps them in a Rotation,
 * matching the Rotation form.
 */
package app.core

import net.minecraft.util.math.Vec3d

class MovePlayerEvent :
    AbstractMoveEvent {
    constructor(
        position: Vec3d,
        rotation: Rotation,
        onGround: Boolean
    ) : super(position, rotation, onGround)

    constructor(
        position: Vec3d, yaw: Float, pitch: Float, onGround: Boolean
    ) : super(position, Rotation(yaw, pitch), onGround)
}
