/*
 * Keeps a crystal when CrystalSettings.isInSight accepts its bounding box for the eye position and
 * sight vector fixed at construction.
 */
package app.core

import net.minecraft.entity.item.EntityEnderCrystal
import net.minecraft.util.math.Vec3d

class CrystalSightPredicate(val eyePos: Vec3d, val sight: Vec3d) : (EntityEnderCrystal) -> Boolean {
    override operator fun invoke(it: EntityEnderCrystal): Boolean {
        return CrystalSettings.isInSight(it.entityBoundingBox, eyePos, sight)
    }
}
