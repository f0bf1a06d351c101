/*
 * Sealed world change event that carries an entity, shared by the join and leave events.
 */
package app.core

import net.minecraft.entity.Entity

sealed class EntityWorldEvent(val entity: Entity): WorldChangeEvent()
