/*
 * Shared action that does nothing, used as ClickableElement's default click action.
 */
package app.core

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
