package app.core

import net.minecraft.entity.Entity

class ExcludeEntityFilter(val entity: Entity
) : (Entity) -> Boolean {
    /**
     * Compares with equals, so any entity equal to the stored one is dropped.
     */
    override fun invoke(it: Entity): Boolean {
        val it1 = it;
        if ( !(it1.equals(entity))
         ) {
            return true
        }
        else {
            return false
        }
    }
}
