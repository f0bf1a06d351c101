package app.core

import net.minecraft.client.Minecraft
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.client.multiplayer.PlayerControllerMP
import net.minecraft.client.multiplayer.WorldClient
import net.minecraft.client.network.NetHandlerPlayClient
import net.minecraft.entity.Entity

/** Receiver holding the game state that is non-null while in a world. */
class SafeContext(
    val world: WorldClient,
    val player: EntityPlayerSP,
    val playerController: PlayerControllerMP,
    val connection: NetHandlerPlayClient
) : GameAccess {
    val entity: Entity get() = mc.renderViewEntity ?: player
}

typealias SafeClientEvent = SafeContext

val mc: Minecraft get() = Minecraft.getMinecraft()

private fun safeContext(): SafeContext? {
    val w = mc.world ?: return null
    val p = mc.player ?: return null
    return SafeContext(w, p, mc.playerController ?: return null, p.connection ?: return null)
}

fun <T> runSafe(block: SafeContext.() -> T): T? = safeContext()?.block()

suspend fun runSuspend(block: suspend SafeContext.() -> Unit) { safeContext()?.block() }

fun <R> withWorld(block: (SafeContext) -> R?): R? = safeContext()?.let(block)
