package app.core

import kotlinx.coroutines.delay

suspend fun delayKeepAlive(event: PacketReceiveEvent) {
    delay(TimingModule.getDelayAmount() * TimingModule.getDelayUnit())
    AsyncUtil.awaitInContext(KeepAlivePacketSender(event))
}
