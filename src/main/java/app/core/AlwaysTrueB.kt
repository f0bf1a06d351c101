/*
 * Singleton no-argument function object that returns true on every call.
 */
package app.core

object AlwaysTrueB : () -> Boolean {
    override fun invoke() = true
}
