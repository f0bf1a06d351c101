/*
 * On the game-over screen, optionally logs where the player died. When auto respawn is on, or
 * respawn-while-alive applies to a living player, it respawns and nulls the event's screen.
 */
package app.core

import net.minecraft.client.gui.GuiGameOver

object RespawnListener: (SafeContext, ScreenEvent) -> Unit {
    override fun invoke(ctx: SafeContext, e: ScreenEvent) {
        if (e.screen !is GuiGameOver) return
        if (AutoRespawn.isDeathMessageEnabled() && ctx.player.health <= 0f) {
            ChatHelper.logEpsilon("You died at ${AutoRespawn.formatPosition(ctx.player.position)}")
        }
        if (AutoRespawn.isAutoRespawnEnabled() || (AutoRespawn.isRespawnWhileAlive() && ctx.player.health > 0f)) {
            ctx.player.respawnPlayer()
            e.screen = null
        }
    }
}
