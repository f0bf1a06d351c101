package app.core

/**
 * Supplies a no-argument boolean check that delegates to ProtocolSettings.isEnabled.
 */
object ProtocolCheck : () -> Boolean {
    override fun invoke(): Boolean = ProtocolSettings.isEnabled()
}
