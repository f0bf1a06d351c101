package app.core

import net.minecraft.entity.Entity

object SpawnBlockedFilter  : (Entity) -> Boolean {
    /**
     * Keeps only entities whose preventEntitySpawning flag is set.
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
