/*
 * Builds a toggleable player module with a mode setting and a Y position setting, and holds the
 * ground position, fall offset and waiting flag as shared state. GroundPosUpdater keeps groundPos
 * current from update events. Each pre-motion event then passes NoVoidHandler.voidHandler to
 * withWorld.
 */
package app.core

import net.minecraft.util.math.BlockPos
import java.util.function.Consumer

object NoVoidModule : ToggleModule(
   name = "NoVoid",
   category = ModuleCategory.Player,
   description = "Anti player fall in to void"
) {

   val mode: NoVoidMode
      get() = modeSetting.value

   val yPosition: Int
      get() = yPositionSetting.value

   /**
    * Shows the mode's enum name, such as "Normal", next to the module.
    */
   override val suffix: String
      get() = mode.name

   private val modeSetting: AbstractSetting<NoVoidMode> =
      this.enumSetting("Mode", NoVoidMode.Normal)

   private val yPositionSetting: AbstractSetting<Int> =
      this.setting("Y Position", 100, 0..256, 1, IsNormalModeCheck)

   /**
    * Starts null and is filled once an update finds the player on ground.
    */
   internal var groundPos: BlockPos? = null
   internal var fallOffset = 0f
   internal var waitingForGround = false

   val voidState: FadeTimer = FadeTimer()

   init {
      this.addListener(EventCategory.NO_VOID, GroundPosUpdater)

      register(PreMotionEvent::class.java, 0, false, Consumer { event ->
         this.onPlayerEvent(event)
      })
   }

   private fun onPlayerEvent(event: PreMotionEvent) {
      withWorld(NoVoidHandler.voidHandler)
   }

   fun setFallOffset(value: Float) {
      this.fallOffset = value
   }

   fun setWaitingForGround(value: Boolean) {
      this.waitingForGround = value
   }

   fun setGroundPos(value: BlockPos?) {
      this.groundPos = value
   }
}
