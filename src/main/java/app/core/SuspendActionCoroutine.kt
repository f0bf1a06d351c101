/*
 * Runs block with ctx as receiver and slot as argument.
 */
package app.core

suspend fun runSuspendAction(
    ctx: SafeContext,
    slot: Any,
    block: suspend SafeContext.(Any) -> Unit
) = ctx.block(slot)
