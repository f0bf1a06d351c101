/*
 * Holds the notification queue and drives it. A Render2DEvent listener ticks each queued
 * notification every frame, and a scoped ticker rebuilds them. addNotification stamps
 * lastNotifyTime, and the ticker uses that time to stop rebuilding 10 s later.
 */
package app.core

import java.util.concurrent.LinkedBlockingQueue

object NotificationManager : ListenerQueue {
    override val pending = ArrayList<Triple<ListenerHost<*>, (Any?) -> Unit, Int>>()

    @JvmStatic
    var lastNotifyTime = System.currentTimeMillis()
    val rebuildTimer = DelayTimer()

    init {
        listen<Render2DEvent>(priority = 0, isReceivingCancelledEvents = false, NotificationDispatchListener())
        // register the ticker once, keyed by this manager
        val ticker = NotificationTicker.instance
        // Registration is skipped if the ticker is already a value or this manager is already a
        // key, so the existing entry is never replaced.
        if (!EventManager.scopedListeners.contains(ticker) && !EventManager.scopedListeners.containsKey(this)) {
            EventManager.scopedListeners[this] = ticker
        }
    }

    var notificationQueue = LinkedBlockingQueue<Notification>()

    fun addNotification(notificationIn: Notification) {
        if (NotificationModule.instance.isActive()) {
            notificationQueue.add(notificationIn)
            lastNotifyTime = System.currentTimeMillis()
        }
    }

    fun dispatchNotifications() {
        for (nx in notificationQueue) {
            nx.tickComponents()
        }
    }

    override fun runPending() = runQueued()

    override fun cancelPending() = detachQueued()
}
