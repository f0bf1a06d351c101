package app.core

// True while the logo is in any mode other than EpsilonSense.
object EpsilonSenseOffCheck : () -> Boolean {
    override fun invoke(): Boolean {
        // Reads the mode on every call, so setting changes apply immediately.
        return modeOf(LogoModule) != HudMode.EpsilonSense
    }
}
