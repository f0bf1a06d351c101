package app.core

import net.minecraft.entity.Entity

object SpawnBlockedFilterB  : (Entity) -> Boolean {
    /**
     * Same test as SpawnBlockedFilter; noBlockingEntity uses it.
     */
    override fun invoke(it: Entity): Boolean {
        val entity = it;
        if ( entity.preventEntitySpawning
         ) {
            return true
        }
        else {
            return false
        }
    }
}
