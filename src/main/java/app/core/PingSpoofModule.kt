package app.core

import kotlinx.coroutines.launch
import net.minecraft.network.play.server.SPacketKeepAlive

/** PingSpoof: holds back each keep-alive and answers it after Delay × Unit ms. */
object PingSpoofModule : Module("PingSpoof", category = ModuleCategory.Misc, description = "Delays keep-alive replies") {
    private val amount by setting("Delay", 2, 1..50, 1)
    private val unit by setting("Unit", 100, 1..1000, 1)

    init {
        listener<PacketReceiveEvent> { e ->
            if (e.packet is SPacketKeepAlive) {
                e.isHandled = true
                CoroutineScopes.defaultScope().launch { delayKeepAlive(e) }
            }
        }
    }

    fun getDelayAmount() = amount.toLong()

    /** Milliseconds per delay unit. */
    fun getDelayUnit() = unit.toLong()
}
