/*
 * Visibility rule that follows ClientState's Active switch.
 */
package app.core

object ClientActiveCheck : () -> Boolean {
    override fun invoke(): Boolean = ClientState.isActive
}
