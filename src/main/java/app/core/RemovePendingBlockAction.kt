/*
 * Drops owner's pending entry, if it has one, then resets AutoPlace.
 */
package app.core

class RemovePendingBlockAction(val owner: Module) : (SafeContext) -> Unit {
    override fun invoke(runSafe: SafeContext) {
        AutoPlace.pendingMap().remove(owner)
        AutoPlace.reset(runSafe)
    }
}
