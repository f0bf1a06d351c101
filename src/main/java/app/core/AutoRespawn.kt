package app.core

import net.minecraft.util.math.BlockPos

/** Skips the death screen and respawns at once, optionally logging where the player died. */
object AutoRespawn : Module("AutoRespawn", category = ModuleCategory.Player, description = "Respawns at once after death") {
    private val message by setting("Death Message", true)
    private val respawn by setting("Respawn", true)
    private val whileAlive by setting("While Alive", false)

    init {
        listener<ScreenEvent> { e -> runSafe { RespawnListener(this, e) } }
    }

    fun isDeathMessageEnabled() = message
    fun isAutoRespawnEnabled() = respawn
    fun isRespawnWhileAlive() = whileAlive
    fun formatPosition(pos: BlockPos) = "${pos.x}, ${pos.y}, ${pos.z}"
}
