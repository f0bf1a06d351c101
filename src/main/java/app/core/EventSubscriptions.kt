/*
 * Extension functions let any object subscribe a lambda to one event type. Each one passes the
 * receiver, the event class, DEFAULT_PRIORITY, false and a consumer wrapping the lambda to
 * register. The four PacketEvent helpers differ only in that consumer, which decides which packet
 * events reach the lambda.
 */
package app.core

fun Any.subscribePacketSend(block: (PacketEvent) -> Unit) {
    register(this, PacketEvent::class.java, DEFAULT_PRIORITY, false, PacketSendFilter<Any>(block))
}

fun Any.subscribePacketReceive(block: (PacketEvent) -> Unit) {
    register(this, PacketEvent::class.java, DEFAULT_PRIORITY, false, PacketReceiveFilter<Any>(block))
}

/**
 * ReloadEventFilter calls the block only for events whose father is ReloadEvent.
 */
fun Any.subscribeReloadEvent(block: (PacketEvent) -> Unit) {
    register(this, PacketEvent::class.java, DEFAULT_PRIORITY, false, ReloadEventFilter<Any>(block))
}

fun Any.subscribeUpdateTrigger(block: (PacketEvent) -> Unit) {
    register(this, PacketEvent::class.java, DEFAULT_PRIORITY, false, UpdateTriggerFilter<Any>(block))
}

fun Any.subscribeUpdate(block: () -> Unit) {
    register(this, UpdateEvent::class.java, DEFAULT_PRIORITY, false, UpdateEventHandler(block))
}

/**
 * Unlike the PacketEvent helpers, this consumer forwards every Render2DEvent unfiltered.
 */
fun Any.subscribeRender2D(block: (Render2DEvent) -> Unit) {
    register(this, Render2DEvent::class.java, DEFAULT_PRIORITY, false, Render2DConsumer<Any>(block))
}

fun Any.subscribeRender2DNoArg(block: () -> Unit) {
    register(this, Render2DEvent::class.java, DEFAULT_PRIORITY, false, Render2DEventHandler(block))
}

fun Any.subscribeRenderWorld(block: (RenderWorldEvent) -> Unit) {
    register(this, RenderWorldEvent::class.java, DEFAULT_PRIORITY, false, RenderWorldConsumer(block))
}
