/*
 * Singleton no-argument function object that returns true on every call.
 */
package app.core

object AlwaysTrueD : () -> Boolean {
    override fun invoke() = true
}
