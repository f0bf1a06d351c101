/*
 * Predicate that keeps every entity except those equal to the one given at construction.
 */
package app.core

import net.minecraft.entity.Entity

class ExcludeEntityFilter(val entity: Entity
) : (Entity) -> Boolean {
    override fun invoke(it: Entity): Boolean {
        if ( !(it.equals(entity))
         ) {
            return true
        }
        else {
            return false
        }
    }
}
