package app.core

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d

// Offsetting by 3e7 before truncating floors negative coordinates correctly
fun Entity.toBlockPos() = BlockPos((posX + 3.0e7).toInt() - 30000000, (posY + 3.0e7).toInt() - 30000000, (posZ + 3.0e7).toInt() - 30000000)
/**
 * Same as toBlockPos, but Y is rounded to the nearest block instead of floored, e.g. posY 64.6
 * gives 65.
 */
fun Entity.toBlockPosCentered() = BlockPos((posX + 3.0e7).toInt() - 30000000, (posY + 0.5 + 3.0e7).toInt() - 30000000, (posZ + 3.0e7).toInt() - 30000000)

/**
 * A null entity yields the origin; Y starts from the bounding box bottom, not posY.
 */
val Entity?.toEyeVec: Vec3d get() = Vec3d(this?.posX ?: 0.0, (if (this == null) 0.0 else this.entityBoundingBox?.minY ?: 0.0) + (this?.eyeHeight?.toDouble() ?: 0.0), this?.posZ ?: 0.0)

fun Entity.getEyePos() = Vec3d(posX, posY + eyeHeight, posZ)

fun Entity.getPrevPos() = Vec3d(prevPosX, prevPosY, prevPosZ)

val EntityLivingBase.effectiveHealth get() = health + (absorptionAmount * (health / maxHealth))

val EntityLivingBase.healthAndAbsorption get() = health + absorptionAmount

val Entity.horizontalSpeed get() = Math.hypot(lastTickPosX - posX, lastTickPosZ - posZ)
