/*
 * Predicate that keeps only entities whose isEntityAlive() returns true, for use in sequence
 * filters.
 */
package app.core

import net.minecraft.entity.Entity

object AliveEntityFilter  : (Entity) -> Boolean {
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
