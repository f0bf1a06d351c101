/*
 * Binds one packet event to a two-argument suspend block so it runs given only a SafeContext.
 */
package app.core

class RunSafeCoroutine(val block: suspend (SafeContext, PacketEvent) -> Unit, val arg: PacketEvent) : suspend (SafeContext) -> Unit {
    override suspend fun invoke(scope: SafeContext) {
        block(scope, arg)
    }
}
