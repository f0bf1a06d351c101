package app.core

/** A queued draw command, run later on the render thread. */
fun interface Action {
    fun run()
}
