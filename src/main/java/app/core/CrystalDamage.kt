/*
 * Estimates how much damage an explosion at a given point would deal to one living entity, at
 * either its current position or a predicted one. The constructor precomputes both hitboxes,
 * whether the current box already touches blocks, the difficulty, an armor reducer and sample rays
 * from a shared shape cache, so each query only has to trace rays. Every damage entry point ends
 * in computeDamage, which picks a shortcut or ray-based damage, scales it by difficulty and passes
 * it through the armor reducer. The caller's MutableBlockPos is overwritten during block lookups,
 * so its previous value is lost.
 */
package app.core

import kotlin.math.floor
import kotlin.math.min
import kotlin.math.sqrt

import net.minecraft.block.state.IBlockState
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d
import net.minecraft.world.EnumDifficulty

class CrystalDamage(
    private val ctx: SafeContext,
    val entity: EntityLivingBase,
    val predictPos: Vec3d
) {
    val currentPos = entity.positionVector
    val currentBox = makeBox(this.entity, this.currentPos)
    val predictBox = makeBox(this.entity, this.predictPos)
    val isCurrentColliding = ctx.world.checkBlockCollision(this.currentBox)
    /**
     * True when the predicted position is more than 0.1 blocks from the current one, since the
     * squared distance is compared with 0.01.
     */
    private val moving = this.currentPos.squareDistanceTo(this.predictPos) > 0.01
    private val difficulty = ctx.world.difficulty
    private val reducer = ArmorReducer(entity)
    /**
     * Shapes are cached per width and height pair, so entities of equal size share one instance;
     * rays are then placed relative to each box's minimum corner.
     */
    private val sphere = getOrCreate(entity.width, entity.height)
    private val rays = sphere.toVectors(this.currentBox.minX, this.currentBox.minY, this.currentBox.minZ)
    private val raysPredict =
        sphere.toVectors(this.predictBox.minX, this.predictBox.minY, this.predictBox.minZ)

    /**
     * The tested box spans 0.499 to each side of pos horizontally and 2.0 upward from pos.y. A
     * position counts as safe only when that box is clear of the current box and, for a moving
     * entity, clear of both the path from the current to the predicted position and the predicted
     * box.
     */
    fun isPosSafe(pos: Vec3d): Boolean {
        val box = AxisAlignedBB(
            pos.x - 0.499, pos.y, pos.z - 0.499, pos.x + 0.499, pos.y + 2.0, pos.z + 0.499
        )

        if (box.intersects(this.currentBox)) {
            return false // player already near crystal
        } else if (!this.moving) {
            return true // if a player is not moving, we do not need to calculate their predict box
        } else if (box.calculateIntercept(this.currentPos, this.predictPos) == null && !box.intersects(this.predictBox)) {
            return true // player is not moving towards this position, so we don't need to calculate it
        }
        // Reached when the movement path or the predicted box meets the tested box.
        return false
    }

    /**
     * Uses the default radius of 6.0; this and the other overloads below all end in computeDamage
     * and differ only in radius and block filter, with BlockCalcFilter as the default filter.
     */
    fun getDamageAt(x: Double, y: Double, z: Double, predict: Boolean, pos: BlockPos.MutableBlockPos): Float {
        return this.getDamageFromCoords(x, y, z, predict, 6.0f, pos)
    }

    fun getDamageFromPos(pos: Vec3d, predict: Boolean, sharedPos: BlockPos.MutableBlockPos): Float {
        return this.getDamageFromPosRadius(pos, predict, 6.0f, sharedPos)
    }

    fun getDamageFromPosRadius(pos: Vec3d, predict: Boolean, radius: Float, sharedPos: BlockPos.MutableBlockPos): Float {
        return this.getDamageFromCoords(pos.x, pos.y, pos.z, predict, radius, sharedPos)
    }

    fun getDamageFromCoords(
        x: Double,
        y: Double,
        z: Double,
        predict: Boolean,
        radius: Float,
        pos: BlockPos.MutableBlockPos
    ): Float {
        return this.computeDamage(x, y, z, predict, radius, pos, BlockCalcFilter)
    }

    fun getDamageWithFunc(
        pos: Vec3d,
        predict: Boolean,
        sharedPos: BlockPos.MutableBlockPos,
        blockFilter: (BlockPos, IBlockState) -> LookupResult
    ): Float {
        return this.getDamageWithFuncRadius(pos, predict, 6.0f, sharedPos, blockFilter)
    }

    fun getDamageWithFuncRadius(
        pos: Vec3d,
        predict: Boolean,
        radius: Float,
        sharedPos: BlockPos.MutableBlockPos,
        blockFilter: (BlockPos, IBlockState) -> LookupResult
    ): Float {
        return this.computeDamage(pos.x, pos.y, pos.z, predict, radius, sharedPos, blockFilter)
    }

    /**
     * Peaceful always yields 0. When the point lies higher above the chosen entity position than
     * sphere.maxY and the block under the point is resistant, raw damage is fixed at 1.0;
     * otherwise it comes from rays. The result is then scaled by difficulty and passed through the
     * armor reducer.
     */
    fun computeDamage(x: Double,
                      y: Double,
                      z: Double,
                      predict: Boolean,
                      radius: Float,
                      sharedPos: BlockPos.MutableBlockPos,
                      blockFilter: (BlockPos, IBlockState) -> LookupResult
    ): Float {
        if (this.difficulty == EnumDifficulty.PEACEFUL) return 0.0f

        var f = if (y - (if (predict) this.predictPos else this.currentPos).y > sphere.maxY) {
            // Adding 30,000,000 before toInt makes truncation act as floor for negatives. For
            // example, x = -0.5 gives 29999999 - 30000000 = -1. The extra 1 on y selects the block
            // below.
            // block directly below the explosion point
            if (BlockUtils.isResistant(ctx.world.getBlockState(sharedPos.setPos(
                (x + 30000000.0).toInt() - 30000000,
                (y + 30000000.0).toInt() - 30000001,
                (z + 30000000.0).toInt() - 30000000
            )))) 1.0f
            else this.computeRayDamage(ctx, x, y, z, radius, predict, sharedPos, blockFilter)
        } else {
            this.computeRayDamage(ctx, x, y, z, radius, predict, sharedPos, blockFilter)
        }

        f = this.applyDifficulty(f)
        return this.reducer.reduce(f, true)
    }

    /**
     * Difficulty scaling applies only to players. On EASY, f = 10 gives min(6, 10) = 6 and f = 1
     * gives min(1.5, 1) = 1, so easy never raises damage; HARD multiplies by 1.5, so 10 becomes
     * 15.
     */
    private fun applyDifficulty(f: Float): Float {
        if (this.entity is EntityPlayer) {
            return when (this.difficulty) {
                EnumDifficulty.EASY -> min(f * 0.5f + 1.0f, f)
                EnumDifficulty.HARD -> f * 1.5f
                else -> f
            }
        }
        return f
    }

    /**
     * The radius parameter f is doubled into f1, and the distance to the entity position is
     * divided by f1 to give f2, so any point farther than twice the radius deals 0. With radius 6,
     * f1 = 12; a distance of 6 gives f2 = 0.5, and full exposure gives f3 = 0.5, so floor((0.25 +
     * 0.5) * 12 * 3.5 + 1) = floor(32.5) = 32.
     */
    private fun computeRayDamage(
        ctx: SafeContext,
        x: Double,
        y: Double,
        z: Double,
        f: Float,
        predict: Boolean,
        mutablePos: BlockPos.MutableBlockPos,
        blockFilter: (BlockPos, IBlockState) -> LookupResult
    ): Float {
        val vec3d = (if (predict) this.predictPos else this.currentPos)
        val f1 = f * 2.0f
        val d3 = x - vec3d.x
        val d4 = y - vec3d.y
        val d5 = z - vec3d.z

        val f2 = sqrt(d3 * d3 + d4 * d4 + d5 * d5).toFloat() / f1

        return if (f2 > 1.0f) 0.0f
        else {
            this.computeExposure(ctx, x, y, z, predict, mutablePos, blockFilter).let {
                val f3 = (1.0f - f2) * it
                floor((f3 * f3 + f3) * f1 * 3.5f + 1.0f)
            }
        }
    }

    /**
     * Returns the fraction of unblocked rays, from 0 to 1. A point inside the box counts as full
     * exposure without tracing, but only when the current box touches no blocks.
     */
    private fun computeExposure(
        ctx: SafeContext,
        x: Double,
        y: Double,
        z: Double,
        predict: Boolean,
        mutablePos: BlockPos.MutableBlockPos,
        blockFilter: (BlockPos, IBlockState) -> LookupResult
    ): Float {
        val box = if (predict) this.predictBox else this.currentBox

        if (!this.isCurrentColliding && isInsideBox(box, x, y, z)) return 1.0f

        val rays = if (predict) this.raysPredict else this.rays

        // DamageSamplingSettings decides whether every ray is traced or only the rays on faces
        // turned toward the point.
        return if (!DamageSamplingSettings.useAllRays()) {
            this.exposureByFaces(ctx, rays, box, x, y, z, mutablePos, blockFilter)
        } else {
            this.exposureByRays(ctx, rays, x, y, z, mutablePos, blockFilter)
        }
    }

    /**
     * Each ray that RayTraceUtil reports as not blocked counts once, and the result is that count
     * over the total ray count, so 12 clear rays out of 16 give 0.75.
     */
    private fun exposureByRays(
        ctx: SafeContext,
        rays: Array<Vec3d>,
        x: Double,
        y: Double,
        z: Double,
        sharedPos: BlockPos.MutableBlockPos,
        blockFilter: (BlockPos, IBlockState) -> LookupResult
    ): Float {
        var i = 0

        for (vec3d in rays) {
            if (!RayTraceUtil.isRayBlocked(ctx.world, vec3d, x, y, z, 20, sharedPos, blockFilter)) {
                i++
            }
        }

        return i.toFloat() / rays.size
    }

    /**
     * Works like exposureByRays, but the denominator j counts only the rays that were actually
     * tested, so skipped faces do not lower exposure.
     */
    private fun exposureByFaces(
        ctx: SafeContext,
        rays: Array<Vec3d>,
        box: AxisAlignedBB,
        x: Double,
        y: Double,
        z: Double,
        sharedPos: BlockPos.MutableBlockPos,
        blockFilter: (BlockPos, IBlockState) -> LookupResult
    ): Float {
        var i = 0
        var j = 0
        val flags = computeOutcode(box, x, y, z)

        for ((n, vec3d) in rays.withIndex()) {
            // Only rays whose face flags share a bit with the outcode are tested. These are the
            // faces turned toward the point; a point inside the box (outcode 0) faces them all.
            if (flags != 0 && (flags and sphere.getPointFlags(n)) == 0) continue
            j++

            if (!RayTraceUtil.isRayBlocked(ctx.world, vec3d, x, y, z, 20, sharedPos, blockFilter)) {
                i++
            }
        }

        return i.toFloat() / j
    }

    /**
     * Sets one bit for each axis on which the point lies outside the box, on the low or the high
     * side. A point within bounds on all three axes yields 0, and a point beyond both minX and
     * maxY yields 16 or 2 = 18.
     */
    private fun computeOutcode(box: AxisAlignedBB, x: Double, y: Double, z: Double): Int {
        var i = 0

        if (x < box.minX) {
            i = i or 16
        } else if (x > box.maxX) {
            i = i or 32
        }

        if (y < box.minY) {
            i = i or 1
        } else if (y > box.maxY) {
            i = i or 2
        }

        if (z < box.minZ) {
            i = i or 4
        } else if (z > box.maxZ) {
            i = i or 8
        }

        return i
    }

    /**
     * Bounds are inclusive, so a point lying on a face counts as inside.
     */
    private fun isInsideBox(box: AxisAlignedBB, x: Double, y: Double, z: Double): Boolean {
        return x >= box.minX
                && x <= box.maxX
                && y >= box.minY
                && y <= box.maxY
                && z >= box.minZ
                && z <= box.maxZ
    }

    /**
     * Width is capped at 2.0 before halving and height at 3.0. A 0.6 wide, 1.8 tall entity gets a
     * box that reaches 0.3 from the center on each horizontal side and rises 1.8 from its feet.
     */
    private fun makeBox(base: net.minecraft.entity.EntityLivingBase, vec3d: Vec3d): AxisAlignedBB {
        val width = min(base.width.toDouble(), 2.0) / 2.0
        val height = min(base.height.toDouble(), 3.0)
        return AxisAlignedBB(
            vec3d.x - width,
            vec3d.y,
            vec3d.z - width,
            vec3d.x + width,
            vec3d.y + height,
            vec3d.z + width
        )
    }

    /**
     * Shared by all instances; entries stay until clearCache is called.
     */
    companion object ExposureCache {
        private val cache = HashMap<Rotation, SphereShape>()

        private fun getOrCreate(width: Float, height: Float): SphereShape {
            val rot = Rotation(width, height)

            return cache[rot] ?: run {
                val sphere = SphereShape(width, height)
                cache.put(rot, sphere)
                sphere
            }
        }

        fun clearCache() {
            cache.clear()
        }
    }
}
