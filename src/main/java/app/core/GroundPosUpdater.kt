/*
 * Records the player's position into NoVoidModule whenever an update event finds them on ground.
 */
package app.core

internal object GroundPosUpdater : (PlayerUpdateEvent) -> Unit {

   override fun invoke(event: PlayerUpdateEvent) {
      if (NoVoidModule.mc.player.onGround) {
         NoVoidModule.setGroundPos(NoVoidModule.mc.player.position)
      }
   }
}
