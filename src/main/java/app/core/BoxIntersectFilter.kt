/*
 * Predicate that keeps entities whose current bounding box intersects the box fixed at
 * construction.
 */
package app.core

import net.minecraft.entity.Entity
import net.minecraft.util.math.AxisAlignedBB

class BoxIntersectFilter(val box: AxisAlignedBB
) : (Entity) -> Boolean {
    /**
     * The entity's bounding box is read fresh on every call.
     */
    override fun invoke(it: Entity): Boolean {
        if ( it.getEntityBoundingBox().intersects(box)
         ) {
            return true
        }
        else {
            return false
        }
    }
}
