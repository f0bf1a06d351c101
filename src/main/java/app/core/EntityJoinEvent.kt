/*
 * World event raised with the entity that joined the world.
 */
package app.core

import net.minecraft.entity.Entity

class EntityJoinEvent(entity: Entity): EntityWorldEvent(entity)
