package app.core

/**
 * The receiver itself is handed to the block as its argument.
 */
suspend fun ValidCipherLengthE.suspendRunner(block: suspend SafeContext.(Any?) -> Unit) =
    runSuspend { scopedAction(block, this@suspendRunner) }
