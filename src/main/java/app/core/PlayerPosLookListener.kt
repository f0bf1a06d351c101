/*
 * Feeds the lag detector from incoming packets. Any packet resets the packet timer. A
 * position-and-look packet that arrives after the player's first 20 ticks resets the rubberband
 * timer when it moves the player 0.5 to 64 blocks or turns the view by more than one degree.
 */
package app.core

import net.minecraft.network.play.server.SPacketPlayerPosLook
import net.minecraft.util.math.Vec3d

object PlayerPosLookListener : (SafeContext, PacketEvent) -> Unit {

   override fun invoke(safeContext: SafeContext, event: PacketEvent) {

      LagDetectorModule.getPacketTimer().reset()

      val packet = event.packet

      if (packet !is SPacketPlayerPosLook || safeContext.player.ticksExisted < 20) {
         return
      }

      val distance: Double = Vec3d(packet.x, packet.y, packet.z)
         .subtract(safeContext.player.positionVector)
         .length()

      val angleDeltaDegrees: Float = Rotation(packet.yaw, packet.pitch)
         .difference(Rotation(safeContext.player.rotationYaw, safeContext.player.rotationPitch))
         .magnitude()

      // A 0.3-block shift with a 2-degree turn counts, but a 100-block jump with no turn does not.
      if (distance in 0.5..64.0 || angleDeltaDegrees > 1.0f) {
         LagDetectorModule.getRubberbandTimer().reset()
      }
   }
}
