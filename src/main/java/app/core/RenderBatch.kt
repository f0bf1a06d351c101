package app.core

/**
 * Draw commands built off the render thread: callbacks fill [pending] (also named render and
 * labels), flip copies it into [shared] for drawing.
 */
open class RenderBatch {
    private val pending = ArrayList<Action>()
    private val shared = ArrayList<Action>()

    fun pending(): MutableList<Action> = pending
    fun shared(): MutableList<Action> = shared
    val render: MutableList<Action> get() = pending
    val labels: MutableList<Action> get() = pending

    open fun flip() {
        synchronized(shared) {
            shared.clear()
            shared.addAll(pending)
        }
    }

    /** Rebuilds the commands for the new screen size. */
    open fun onResolutionChanged() = flip()
}

/** Queues a HUD element's name at its position. */
class RenderTask(private val engine: HudRenderer, private val element: HudElement, private val x: Int, private val y: Int) :
        (SafeContext) -> Unit {
    override fun invoke(context: SafeContext) = engine.drawShadowTextAt(element.name, x.toFloat(), y.toFloat(), -1)
}
