/*
 * Moves the render-view entity by the player's movement input each time the lambda runs, but only
 * when that entity is not the player, so the player's own position is never changed here.
 */
package app.core

import kotlin.math.cos
import kotlin.math.sin

/** Moves the freecam camera by the movement keys while the player stays put. */
object FreecamMotionUpdate {
    private const val SPEED = 0.5

    val instance: (SafeContext) -> Unit = { ctx ->
        val cam = ctx.mc.renderViewEntity
        if (cam != null && cam !== ctx.player) {
            val input = ctx.player.movementInput
            val yaw = Math.toRadians(cam.rotationYaw.toDouble())
            val f = input.moveForward.toDouble()
            val s = input.moveStrafe.toDouble()
            // Jump and sneak together cancel to 0.
            val up = (if (input.jump) 1.0 else 0.0) - if (input.sneak) 1.0 else 0.0
            // With yaw 0 and forward 1, z grows by 0.5; at yaw 90 degrees the same input moves x
            // by -0.5.
            cam.setPosition(
                cam.posX + (s * cos(yaw) - f * sin(yaw)) * SPEED,
                cam.posY + up * SPEED,
                cam.posZ + (f * cos(yaw) + s * sin(yaw)) * SPEED
            )
        }
    }
}
