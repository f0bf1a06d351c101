package app.core

import net.minecraft.entity.Entity

/**
 * Carries only the entity; any further state comes from CancellableEvent.
 */
class AttackEntityEvent(val entity: Entity) : CancellableEvent()
