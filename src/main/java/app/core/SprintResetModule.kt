package app.core

/** W-tap: re-sends sprint on each melee hit for sprint knockback, once per tick. */
object SprintResetModule : Module("SprintReset", category = ModuleCategory.Combat, description = "Resets sprint on each hit") {
    var pendingReset = false
    val swordOnly by setting("Sword Only", false)
    val range by floatSetting("Range", 3f, 1f..6f, 0.1f)

    init {
        register(PacketEvent::class.java, fn = PacketSendFilter<Any>(SprintAttackReset()))
        listener<TickEvent> { pendingReset = false }
    }
}
