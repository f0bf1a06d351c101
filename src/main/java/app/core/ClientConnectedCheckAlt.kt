/*
 * Visibility rule that follows ClientState's Connected switch.
 */
package app.core

object ClientConnectedCheckAlt : () -> Boolean {
    override fun invoke(): Boolean = ClientState.isConnected
}
