/*
 * Wraps CrystalSettings.canBreakCrystal as a crystal predicate, passing the same SafeContext and
 * MutableBlockPos instance on every call.
 */
package app.core

import net.minecraft.entity.item.EntityEnderCrystal
import net.minecraft.util.math.BlockPos.MutableBlockPos

class CrystalRaycastPredicate(val world: SafeContext, val pos: MutableBlockPos) : (EntityEnderCrystal) -> Boolean {
    override operator fun invoke(it: EntityEnderCrystal): Boolean {
        return CrystalSettings.canBreakCrystal(world, it, pos)
    }
}
