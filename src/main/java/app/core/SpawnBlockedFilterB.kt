/*
 * Predicate that keeps entities whose preventEntitySpawning flag is set;
 * EntityTracker.noBlockingEntity uses it.
 */
package app.core

import net.minecraft.entity.Entity

object SpawnBlockedFilterB  : (Entity) -> Boolean {
    override fun invoke(entity: Entity): Boolean {
        if ( entity.preventEntitySpawning
         ) {
            return true
        }
        else {
            return false
        }
    }
}
