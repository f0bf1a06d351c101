/*
 * Exposes GlobalSettings.isEnabled as a no-argument Boolean function, read again on each call.
 */
package app.core

object IsEnabledSupplier : () -> Boolean {
    override fun invoke(): Boolean {
        return GlobalSettings.isEnabled
    }
}
