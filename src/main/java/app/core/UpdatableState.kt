/*
 * flip rebuilds pending() through onUpdate, then replaces the contents of shared() with it while
 * holding the shared() lock.
 */
package app.core

open class UpdatableState(private val onUpdate: (UpdatableState) -> Unit) : RenderBatch(), AsyncRenderState {
    override fun flip() {
        pending().clear()
        onUpdate(this)

        synchronized(shared()) {
            shared().clear()
            shared().addAll(pending())
        }
    }
}
