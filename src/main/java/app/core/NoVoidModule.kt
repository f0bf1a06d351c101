package app.core

import net.minecraft.util.math.BlockPos
import java.util.function.Consumer

object NoVoidModule : ToggleModule(
   name = "NoVoid",
   category = ModuleCategory.Player,
   description = "Anti player fall in to void"
) {

   val mode: SettingMode
      get() = modeSetting.value

   val yPosition: Int
      get() = yPositionSetting.value

   override val suffix: String
      get() = mode.name

   private val modeSetting: AbstractSetting<SettingMode> =
      this.enumSetting("Mode", SettingMode.Normal)

   /**
    * Defaults to 100 within 0..256 in steps of 1, and is shown only in Normal mode.
    */
   private val yPositionSetting: AbstractSetting<Int> =
      this.setting("Y Position", 100, 0..256, 1, IsNormalModeCheck)

   /**
    * Last block where the player stood on ground, and null until the first grounded update.
    */
   internal var groundPos: BlockPos? = null
   internal var fallOffset = 0f
   internal var groundFlag = false

   val voidState: FadeTimer = FadeTimer()

   init {
      // GroundPosUpdater keeps groundPos current on each player update.
      this.addListener(EventCategory.NO_VOID, GroundPosUpdater)

      register(MotionOverride::class.java, 0, false, Consumer { event ->
         this.onPlayerEvent(event)
      })
   }

   private fun onPlayerEvent(event: MotionOverride) {
      withWorld(NoVoidHandler.voidHandler)
   }

   fun setFallOffset(value: Float) {
      this.fallOffset = value
   }

   fun setGroundFlag(value: Boolean) {
      this.groundFlag = value
   }

   fun setGroundPos(value: BlockPos?) {
      this.groundPos = value
   }
}
