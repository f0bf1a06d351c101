package app.core

import kotlinx.coroutines.delay

suspend fun keepAliveLoop(event: ChatPacketEvent) {
    delay(TimingModule.getDelayAmount() * TimingModule.getDelayUnit())
    AsyncUtil.awaitInContext(KeepAlivePacketSender(event))
}
