/*
 * Turns a (SafeContext, PacketEvent) suspend block into a per-event handler that runs through
 * runSuspend.
 */
package app.core

class RunSafeSuspendWrapper(val block: suspend (SafeContext, PacketEvent) -> Unit) : suspend (PacketEvent) -> Unit {
    override suspend fun invoke(event: PacketEvent) {
        runSuspend(RunSafeCoroutine(block, event))
    }
}
