package app.core

/**
 * Rebuilds the queued notifications while notifications are active
 * and the last one was added no more than 10 seconds ago.
 */
class NotificationTicker private constructor() : () -> Unit {

    /**
     * Rebuilding stops 10,000 ms after the last added notification, and rebuildTimer limits it to
     * once per 13.
     */
    private fun tick() {
        if (NotificationModule.instance.isActive()) {
            val millisSinceLast = System.currentTimeMillis() - NotificationManager.lastNotifyTime
            if (millisSinceLast > 10_000) {
                return
            }
            if (NotificationManager.rebuildTimer.hasElapsed(13)) {
                NotificationManager.rebuildTimer.reset()

                for (q in NotificationManager.notificationQueue) {
                    q.buildComponents()
                }
            }
        }
    }

    override fun invoke() = tick()

    companion object {
        val instance = NotificationTicker()
    }
}
