package app.core

/** Event channels. */
object EventCategory {
    @JvmField
    val NO_VOID = ListenerHost<PlayerUpdateEvent>()
}

/** Channel of the session's item-use events. */
object SessionMonitor : ListenerHost<ItemUseEvent>()
