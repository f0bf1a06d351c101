/*
 * Runs a stored callback as an entity action each time onUpdate is called.
 */
package app.core

import net.minecraft.entity.Entity

sealed class AbstractActionEvent(
    entity: Entity,
    private val action: () -> Unit
) : EntityAction(entity) {
    override fun onUpdate() {
        action()
    }
}
