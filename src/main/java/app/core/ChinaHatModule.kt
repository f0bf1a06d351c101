package app.core

/** Draws a coloured cone hat over the player's head. */
object ChinaHatModule : Module("ChinaHat", category = ModuleCategory.Render, description = "Draws a hat over the player's head") {
    val mode by enumSetting("Mode", HatMode.ChinaHat)
    private val firstPerson by setting("First Person", false)
    private val syncGui by setting("Sync GUI", false)
    val color by addColorSetting(this, "Color", 0xFFFFFF78.toInt(), "Hat colour")

    init {
        listener<Render3DEvent>(fn = ChinaHatRenderer<Any>()::accept)
    }

    /** Also drawn in first person. */
    fun firstPersonFlagOf(m: ChinaHatModule) = m.firstPerson

    /** Takes the GUI theme colour instead of [color]. */
    fun syncGuiFlagOf(m: ChinaHatModule) = m.syncGui
}
