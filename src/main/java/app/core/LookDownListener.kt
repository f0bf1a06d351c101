/*
 * On each pre-motion tick that AutoArmor allows, resets its state and queues a rotation that keeps
 * the current yaw with the pitch straight down.
 */
package app.core

object LookDownListener : (SafeContext, PreMotionUpdateEvent) -> Unit {

    override fun invoke(context: SafeContext, it: PreMotionUpdateEvent) {
        if (!AutoArmor.canRun(context)) {
            return
        }

        AutoArmor.reset()
        val path = RotationRequestBuilder(AutoArmor.tickDelay)
        path.setRotation(Rotation(context.player.rotationYaw, 90.0f))
        path.build()?.let(MovementState::enqueue)
    }

}
