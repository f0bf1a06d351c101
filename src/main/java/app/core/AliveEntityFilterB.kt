/*
 * Predicate that keeps only entities whose isEntityAlive() returns true;
 * EntityTracker.noBlockingEntity uses it.
 */
package app.core

import net.minecraft.entity.Entity

object AliveEntityFilterB  : (Entity) -> Boolean {
    override fun invoke(entity: Entity): Boolean {
        if ( entity.isEntityAlive()
         ) {
            return true
        }
        else {
            return false
        }
    }
}
