/*
 * A shared function object that calls playerController.updateController on the given context.
 */
package app.core

object UpdateControllerAction : (SafeContext) -> Unit {
    override fun invoke(safeContext: SafeContext) {
        safeContext.playerController.updateController()
    }
}
