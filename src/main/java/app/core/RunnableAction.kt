package app.core

/** Runs a queued task as a draw command. */
class RunnableAction(private val task: () -> Unit) : Action {
    override fun run() = task()
}
