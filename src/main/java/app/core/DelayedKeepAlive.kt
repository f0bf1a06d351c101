package app.core

import kotlinx.coroutines.delay

object DelayedKeepAlive {
    suspend fun run(event: ChatPacketEvent) {
        delay(TimingModule.getDelayAmount() * TimingModule.getDelayUnit())
        AsyncUtil.awaitInContext(KeepAlivePacketSender(event))
    }
}
