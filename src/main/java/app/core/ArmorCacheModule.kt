package app.core

/** Keeps ArmorCache fresh for entities within range while on. */
object ArmorCacheModule : Module("ArmorCache", category = ModuleCategory.Combat, description = "Refreshes armour values on entity events") {
    private val range by floatSetting("Range", 12f, 1f..64f, 1f)

    fun isCacheEnabled() = isEnabled

    fun getCacheRange() = range

    init {
        listener<AttackEntityEvent>(alwaysListen = true) { e -> runSafe { EntityAttackListener(this, e) } }
    }
}
