/*
 * Keeps only entities that the game still reports as alive.
 */
package app.core

import net.minecraft.entity.Entity

object AliveEntityFilter4 : (Entity) -> Boolean {
    override operator fun invoke(it: Entity) = it.isEntityAlive
}
