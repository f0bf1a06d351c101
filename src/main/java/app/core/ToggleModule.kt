package app.core

/**
 * Enabled defaults to true, so these modules start switched on unless told otherwise.
 */
open class ToggleModule(
    name: String,
    alias: Array<String> = emptyArray(),
    category: ModuleCategory,
    description: String,
    priority: Int = 1000,
    enabled: Boolean = true,
    key: Int = 0
) : Module(name, alias, category, description, priority, key, enabled) {

    // Registers the block once per module; it only runs while the module is enabled
    final override fun addOnEnableListener(block: () -> Unit) {
        ModuleActions.addAction(this, EnableListenerAction(this, block))
    }

}
