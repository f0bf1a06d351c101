package app.core

object UpdateTickListener : (SafeContext, TickEvent) -> Unit {

   override fun invoke(safeContext: SafeContext, event: TickEvent) {
      // The integrated server means singleplayer with no network lag, so timers reset and no
      // timeout check runs.
      if (safeContext.minecraft.isIntegratedServerRunning) {
         TimerRegistry.resetTimer(TimerRegistry)
         return
      }

      // Seconds to milliseconds, e.g. 5 becomes 5000.
      val timeoutMs: Long = Manager.timeoutSeconds().toLong() * 1000L

      if (TimerRegistry.getPacketTimer().isExpired(timeoutMs)) {
         if (TimerRegistry.getTickTimer().consume(1L)) {
            ConfigManager.instance.checkConnection()
         }
         TimerRegistry.startTimer(TimerRegistry)
      } else {
         if (!TimerRegistry.getRespawnTimer().isExpired(timeoutMs)) {
            TimerRegistry.startTimer(TimerRegistry)
         } else {
            TimerRegistry.resetTimer(TimerRegistry)
         }
      }
   }
}
