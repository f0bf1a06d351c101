/*
 * On each event, ticks all queued notifications while the notification module is active.
 */
package app.core

import java.util.function.Consumer

class NotificationDispatchListener<T : Any> : Consumer<T> {
    override fun accept(t: T) {
        if (NotificationModule.instance.isActive())
            NotificationManager.dispatchNotifications()
    }
}
