/*
 * Keeps a concurrent cache of hole lookups keyed by block position around the entity, filled
 * lazily by getHoleInfo and by scans run on the Spartan thread. Each tick drops entries more than
 * 32 blocks away and then scans a radius-16 sphere for positions not yet cached. Box-bound events
 * rescan only the positions near the box. After any of these map changes, rebuildHoleSets must run
 * so that holePositions and holeList follow the map; a world change clears everything.
 */
package app.core

import it.unimi.dsi.fastutil.longs.LongOpenHashSet
import it.unimi.dsi.fastutil.longs.LongSet
import it.unimi.dsi.fastutil.longs.LongSets
import java.util.concurrent.ConcurrentHashMap
import java.util.function.Predicate
import net.minecraft.entity.Entity
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.BlockPos.MutableBlockPos

object HoleManager : GameAccess {

    /** Mutable map of block positions to cached hole results. */
    private val holeMap0 = ConcurrentHashMap<BlockPos, HoleInfo>()

    /**
     * The same concurrent map without mutators, so readers see entries change while they iterate.
     */
    val holeMap: Map<BlockPos, HoleInfo>
        get() = holeMap0

    private val updateTimer = DelayTimer()
    private val renderTimer = DelayTimer()
    private val scanTimer = DelayTimer()

    private var pendingTask: OneShotTask? = null

    /**
     * Written under synchronized(this) whenever a removal or a registration changes the map.
     */
    private var dirty = false

    /** Snapshot of hole positions for fast membership tests. */
    private var holePositions: LongSet = LongSets.EMPTY_SET

    /** Currently known valid holes. */
    var holeList: List<HoleInfo> = emptyList()
        private set

    init {
        listener<WorldEvent> {
            // Reset at once on the event thread, while the map clear waits for the scheduled task.
            pendingTask = null
            // Another world: holes cached for the old one no longer hold.
            TaskScheduler.schedule(ThreadKind.Spartan) {
                holeMap0.clear()
                rebuildHoleSets()
            }
        }

        listener<TickEvent> {
            // The order matters: removal, then the scan, then the rebuild. The scan skips
            // positions found in the holePositions snapshot from the previous rebuild.
            TaskScheduler.schedule(ThreadKind.Spartan) {
                runSafe {
                    removeFarHoles(this)
                    updateHoles(this, false)
                    rebuildHoleSets()
                }
            }
        }

        listener<BoxBounds> {
            TaskScheduler.schedule(ThreadKind.Spartan) {
                runSafe {
                    // A fresh MutableBlockPos per event; the sequence reuses it for every position
                    // it yields.
                    updateHolesFromSequence(this, holeSearchSequence(it, entity.position, MutableBlockPos()))
                    rebuildHoleSets()
                }
            }
        }
    }

    private fun removeFarHoles(ctx: SafeContext) {
        val entity = ctx.entity
        val center = BlockPos(
            (entity.posX + WORLD_CENTER_OFFSET).toInt() - 30000000,
            (entity.posY + WORLD_CENTER_OFFSET).toInt() - 30000000,
            (entity.posZ + WORLD_CENTER_OFFSET).toInt() - 30000000,
        )

        var removed = false
        // Removing through a ConcurrentHashMap key iterator is supported while other threads write
        // to the map.
        val iterator = holeMap0.keys.iterator()

        while (iterator.hasNext()) {
            val blockPos = iterator.next()
            val dx = blockPos.x - center.x
            val dy = blockPos.y - center.y
            val dz = blockPos.z - center.z

            // 1024 is 32 squared. For example, an offset of (30, 10, 0) gives 1000 and is kept,
            // and (32, 1, 0) gives 1025 and is removed.
            if (dx * dx + dy * dy + dz * dz > MAX_DISTANCE_SQ) {
                iterator.remove()
                removed = true
            }
        }

        if (removed) {
            synchronized(this) {
                dirty = true
            }
        }
    }

    /**
     * holePositions takes every key, including non-hole results, so a tick scan skips any position
     * already looked up. distinct is needed because one HoleInfo is stored under each of its
     * holePos keys.
     */
    private fun rebuildHoleSets() {
        val positions = LongOpenHashSet(holeMap0.size)

        for (pos in holeMap0.keys) {
            positions.add(pos.toLong())
        }

        holePositions = positions

        holeList = holeMap0.values
            .asSequence()
            .filter { it.hasHoleType }
            .distinct()
            .toList()
    }

    /**
     * Added before truncation and removed afterwards as the integer 30000000, so the result floors
     * negative coordinates: -2.3 becomes 29999997.7, then 29999997, then -3.
     */
    private const val WORLD_CENTER_OFFSET = 3.0E7
    private const val SEARCH_RADIUS = 16
    private const val MAX_HEIGHT = 256
    private const val MAX_DISTANCE_SQ = 1024

    /** Finds a hole by scanning downward from [pos] up to [depth] blocks. */
    fun findHole(pos: BlockPos, depth: Int): HoleInfo? {
        return findHoleInColumn(pos, depth, Predicate { true })
    }

    /** Internal helper: scans downward in a vertical column for a valid hole. */
    private fun findHoleInColumn(
        pos: BlockPos,
        depth: Int,
        predicate: Predicate<HoleInfo>,
    ): HoleInfo? {
        // The range is inclusive, so depth 2 checks pos, pos-1 and pos-2. Each lookup is cached
        // through getHoleInfo.
        for (offset in 0..depth) {
            val hole = getHoleInfo(pos.down(offset))

            if (hole.hasHoleType && predicate.test(hole)) {
                return hole
            }
        }

        return null
    }

    /**
     * Y gets an extra 0.5, so it rounds to the nearest block: 63.6 maps to 64.
     */
    fun getHoleAtEntity(entity: Entity): HoleInfo {
        // Fast floor: the offset keeps the value positive before truncating.
        val blockPos = BlockPos(
            (entity.posX + WORLD_CENTER_OFFSET).toInt() - 30000000,
            (entity.posY + 0.5 + WORLD_CENTER_OFFSET).toInt() - 30000000,
            (entity.posZ + WORLD_CENTER_OFFSET).toInt() - 30000000,
        )
        return getHoleInfo(blockPos)
    }

    fun getHoleInfo(pos: BlockPos): HoleInfo {
        // If runSafe yields null, the result of createHole is cached instead.
        return holeMap0.computeIfAbsent(pos) {
            runSafe { HoleInfoProvider.lookup(this, it) } ?: HoleInfo.createHole(it)
        }
    }

    private fun updateHoles(ctx: SafeContext, force: Boolean) {
        val entity = ctx.entity
        val center = BlockPos(
            (entity.posX + WORLD_CENTER_OFFSET).toInt() - 30000000,
            (entity.posY + WORLD_CENTER_OFFSET).toInt() - 30000000,
            (entity.posZ + WORLD_CENTER_OFFSET).toInt() - 30000000,
        )

        val scheduled = LongOpenHashSet()
        val scratch = MutableBlockPos()

        var changed = false

        // This walks a 33×33×33 cube, 35937 positions, but registerHole rejects anything beyond
        // squared distance 256, which leaves a sphere.
        for (dx in SEARCH_RADIUS downTo -SEARCH_RADIUS) {
            for (dy in SEARCH_RADIUS downTo -SEARCH_RADIUS) {
                for (dz in SEARCH_RADIUS downTo -SEARCH_RADIUS) {
                    scratch.setPos(center.x + dx, center.y + dy, center.z + dz)

                    // Positions with y outside 0..255 are skipped.
                    if (scratch.y !in 0 until MAX_HEIGHT) {
                        continue
                    }

                    if (!force && scratch.toLong() in holePositions) {
                        continue
                    }

                    // registerHole comes first so that it always runs; putting changed first would
                    // short-circuit once it becomes true.
                    changed = registerHole(ctx, center, scheduled, scratch) || changed
                }
            }
        }

        if (changed) {
            synchronized(this) {
                dirty = true
            }
        }
    }

    private fun updateHolesFromSequence(
        ctx: SafeContext,
        sequence: Sequence<MutableBlockPos>,
    ) {
        val entity = ctx.entity
        val center = BlockPos(
            (entity.posX + WORLD_CENTER_OFFSET).toInt() - 30000000,
            (entity.posY + WORLD_CENTER_OFFSET).toInt() - 30000000,
            (entity.posZ + WORLD_CENTER_OFFSET).toInt() - 30000000,
        )

        val scheduled = LongOpenHashSet()

        var changed = false

        for (pos in sequence) {
            changed = registerHole(ctx, center, scheduled, pos) || changed
        }

        if (changed) {
            synchronized(this) {
                dirty = true
            }
        }
    }

    private fun registerHole(
        ctx: SafeContext,
        center: BlockPos,
        scheduled: LongSet,
        pos: MutableBlockPos,
    ): Boolean {
        // pos may be a reused mutable instance, so only its packed long goes into scheduled.
        val posLong = pos.toLong()

        // scheduled dedupes within one pass. A multi-block hole adds all of its positions, so
        // later members skip the lookup.
        if (scheduled.contains(posLong)) {
            return false
        }

        // (16, 0, 0) gives 256 and passes; (16, 1, 0) gives 257 and is rejected.
        if (pos.distanceSq(center) > 256.0) {
            return false
        }

        val hole = HoleInfoProvider.lookup(ctx, pos)
        if (!hole.hasHoleType) {
            // Stored under hole.origin, not pos. This counts as a change only for a new key or one
            // that previously held a hole.
            val previous = holeMap0.put(hole.origin, hole)
            scheduled.add(posLong)

            return previous == null || previous.hasHoleType
        }

        var changed = false

        // Each covered position maps to the same HoleInfo. A change counts only for a new key or a
        // key that held a non-hole result; swapping one hole for another does not count.
        for (found in hole.holePos) {
            val previous = holeMap0.put(found, hole)
            scheduled.add(found.toLong())

            changed = changed || previous == null || !previous.hasHoleType
        }

        return changed
    }
}
