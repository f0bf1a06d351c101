package app.core

/** Switches the bottom-right notifications on and off. */
object NotificationModule : Module("Notifications", category = ModuleCategory.Misc, description = "Shows notifications", enabled = true) {
    val instance get() = this

    fun isActive() = isEnabled
}
