package app.core

/**
 * Calls the block with t as its argument and this context as its receiver.
 */
suspend fun SafeContext.scopedAction(block: suspend SafeContext.(Any?) -> Unit, t: Any?) =
    block(t)
