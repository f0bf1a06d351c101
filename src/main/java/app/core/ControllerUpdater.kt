/*
 * A callable object that runs updateController on the given context's player controller.
 * ActionBatch posts it to the main thread.
 */
package app.core

object ControllerUpdater : (SafeContext) -> Unit {
    override fun invoke(context: SafeContext) {
        context.playerController.updateController()
    }
}
