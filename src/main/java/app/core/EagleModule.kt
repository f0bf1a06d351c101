/*
 * A Movement module with an Eagle/Off mode setting; each ChildEvent builds an EagleKeyListener.
 */
package app.core

enum class EagleMode { Eagle, Off }

/** Eagle: holds sneak at block edges. */
object EagleModule : Module("Eagle", category = ModuleCategory.Movement, description = "Sneaks at block edges") {
    private val mode by enumSetting("Mode", EagleMode.Eagle)

    val eagleModule: Module get() = this

    /**
     * The argument is ignored; this module's own mode is always returned.
     */
    fun getEagleMode(m: Module) = mode

    init {
        listener<ChildEvent> { EagleKeyListener(it) }
    }
}
