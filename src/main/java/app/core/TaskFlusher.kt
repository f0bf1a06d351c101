/*
 * Runs the actions of the latest published frame in queue order.
 */
package app.core

object TaskFlusher : () -> Unit {
    override fun invoke() {
        // Copies the list under the lock so the actions run without holding it.
        val snapshot: List<Action> = synchronized(HudRenderer.commandSnapshot) {
            HudRenderer.commandSnapshot.toList()
        }
        snapshot.forEach { it.run() }
    }
}
