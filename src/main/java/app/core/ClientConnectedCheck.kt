/*
 * Supplies a no-argument boolean check that reports whether ClientState is currently connected.
 */
package app.core

object ClientConnectedCheck : () -> Boolean {
    override fun invoke(): Boolean = ClientState.isConnected
}
