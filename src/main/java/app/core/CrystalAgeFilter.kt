/*
 * Lazily narrows a crystal sequence to crystals whose recorded time lies at least the configured
 * delay before now.
 */
package app.core

import net.minecraft.entity.item.EntityEnderCrystal

object CrystalAgeFilter : (Sequence<EntityEnderCrystal>) -> Sequence<EntityEnderCrystal> {
    override operator fun invoke(crystals: Sequence<EntityEnderCrystal>): Sequence<EntityEnderCrystal> {
        // Read when invoke runs, not when the lazy sequence is consumed, so all crystals share one
        // reference time.
        val createdAt = System.currentTimeMillis()
        return crystals.filter(CrystalTimeoutPredicate(createdAt))
    }
}
