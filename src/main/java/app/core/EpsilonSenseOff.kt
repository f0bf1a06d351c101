package app.core

// True while the logo is in any mode other than EpsilonSense.
object EpsilonSenseOff : () -> Boolean {
    /**
     * Reads the mode on every call, so setting changes apply immediately.
     */
    override fun invoke(): Boolean = modeOf(LogoModule) != HudMode.EpsilonSense
}
