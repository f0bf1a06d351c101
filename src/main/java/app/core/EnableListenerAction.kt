/*
 * Runs the wrapped block on invoke, but only while the module is enabled.
 */
package app.core

class EnableListenerAction(val module: ToggleModule, val block: () -> Unit) : () -> Unit {
    override fun invoke() {
        module.takeIf { it.isEnabled }?.let { block() }
    }
}
