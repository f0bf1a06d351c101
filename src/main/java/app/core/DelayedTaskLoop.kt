package app.core

import kotlinx.coroutines.delay

object DelayedTaskLoop {
    suspend fun run(event: PacketReceiveEvent) {
        delay(TimingModule.getDelayAmount() * TimingModule.getDelayUnit())
        AsyncUtil.awaitInContext(KeepAlivePacketSender(event))
    }
}
