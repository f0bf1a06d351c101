/*
 * Holds the same two steps as delayKeepAlive: wait amount times unit, then run
 * KeepAlivePacketSender(event).
 */
package app.core

import kotlinx.coroutines.delay

object DelayedKeepAlive {
    suspend fun run(event: PacketReceiveEvent) {
        delay(PingSpoofModule.getDelayAmount() * PingSpoofModule.getDelayUnit())
        AsyncUtil.awaitInContext(KeepAlivePacketSender(event))
    }
}
