/*
 * Each tick decides whether the lag detector's timer runs. It is reset on an integrated server. It
 * starts when no packet arrived within the timeout, spending one budget unit for a connection
 * check if any is left. Otherwise it starts only while the last rubberband is still within the
 * timeout.
 */
package app.core

object UpdateTickListener : (SafeContext, TickEvent) -> Unit {

   override fun invoke(safeContext: SafeContext, event: TickEvent) {
      if (safeContext.minecraft.isIntegratedServerRunning) {
         LagDetectorModule.resetTimer(LagDetectorModule)
         return
      }

      // For example, 5 seconds gives a timeout of 5000 ms.
      val timeoutMs: Long = Manager.timeoutSeconds().toLong() * 1000L

      if (LagDetectorModule.getPacketTimer().isExpired(timeoutMs)) {
         if (LagDetectorModule.getCheckBudget().consume(1L)) {
            ConfigManager.instance.checkConnection()
         }
         LagDetectorModule.startTimer(LagDetectorModule)
      } else {
         if (!LagDetectorModule.getRubberbandTimer().isExpired(timeoutMs)) {
            LagDetectorModule.startTimer(LagDetectorModule)
         } else {
            LagDetectorModule.resetTimer(LagDetectorModule)
         }
      }
   }
}
