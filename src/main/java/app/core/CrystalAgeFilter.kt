package app.core

import net.minecraft.entity.item.EntityEnderCrystal

object CrystalAgeFilter : (Sequence<EntityEnderCrystal>) -> Sequence<EntityEnderCrystal> {
    override operator fun invoke(p1: Sequence<EntityEnderCrystal>): Sequence<EntityEnderCrystal> {
        val createdAt = System.currentTimeMillis()
        return p1.filter(CrystalTimeoutPredicate(createdAt))
    }
}
