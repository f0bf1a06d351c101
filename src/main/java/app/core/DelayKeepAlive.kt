/*
 * Waits delay amount times delay unit, then runs KeepAlivePacketSender(event) via awaitInContext.
 */
package app.core

import kotlinx.coroutines.delay

suspend fun delayKeepAlive(event: PacketReceiveEvent) {
    delay(PingSpoofModule.getDelayAmount() * PingSpoofModule.getDelayUnit())
    AsyncUtil.awaitInContext(KeepAlivePacketSender(event))
}
