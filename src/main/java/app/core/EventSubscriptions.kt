package app.core

/**
 * The four PacketEvent helpers register with identical arguments. Only the consumer differs, each
 * passing events whose father matches one object.
 */
fun Any.subscribeA(block: (PacketEvent) -> Unit) {
    register(this, PacketEvent::class.java, 0, false, ActionConsumerD<Any>(block))
}

fun Any.subscribeB(block: (PacketEvent) -> Unit) {
    register(this, PacketEvent::class.java, 0, false, ActionConsumerC<Any>(block))
}

fun Any.subscribeC(block: (PacketEvent) -> Unit) {
    register(this, PacketEvent::class.java, 0, false, ActionConsumerB<Any>(block))
}

fun Any.subscribeD(block: (PacketEvent) -> Unit) {
    register(this, PacketEvent::class.java, 0, false, ActionConsumerA<Any>(block))
}

fun Any.subscribeE(block: () -> Unit) {
    register(this, JvmArgCheckE::class.java, 0, false, UpdateEventHandler(block))
}

/**
 * Unlike the PacketEvent helpers, this consumer forwards every ResolutionEvent2 unfiltered.
 */
fun Any.subscribeF(block: (ResolutionEvent2) -> Unit) {
    register(this, ResolutionEvent2::class.java, 0, false, ActionConsumerE<Any>(block))
}

fun Any.subscribeG(block: () -> Unit) {
    register(this, JvmArgCheckD::class.java, 0, false, RenderEventHandler2(block))
}

fun Any.subscribeH(block: (SizeHolder) -> Unit) {
    register(this, SizeHolder::class.java, 0, false, ActionConsumerF(block))
}
