/*
 * Runs the stored block once on create and returns NeverExpiry.NEVER.
 */
package app.core

class ClickHandlerAction(@JvmField val block: (SafeContext) -> Unit) : ExpiryFactory {
    override fun create(event: SafeContext): Expiry {
        block(event)
        return NeverExpiry.NEVER
    }
}
