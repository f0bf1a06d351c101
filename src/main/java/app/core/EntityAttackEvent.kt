package app.core

import net.minecraft.entity.Entity

/**
 * Adds no fields; handlers tell it apart only by its type.
 */
class EntityAttackEvent(entity: Entity): EntityEvent2(entity)
