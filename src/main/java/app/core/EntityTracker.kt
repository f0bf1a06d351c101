/*
 * Holds snapshot lists of all loaded entities, living entities and players, and answers whether a
 * box is free of entities. Every update replaces a list with a new one instead of changing it in
 * place, so a list a caller already holds does not change underneath it. Handlers registered in
 * init empty the lists on world unload, grow or shrink them on join and leave, and rebuild them
 * from the world on each client tick. Each no* query walks allEntities lazily and returns true
 * when no entity passes all of its filters, so an empty list gives true.
 */
package app.core

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.math.AxisAlignedBB
import java.util.function.Consumer

object EntityTracker {

    var allEntities: List<Entity> = emptyList()
        private set

    var livingEntities: List<EntityLivingBase> = emptyList()
        private set

    var players: List<EntityPlayer> = emptyList()
        private set

    // Keeps the lists in step with entity join/leave events and reloads them from the world on every tick
    init {
        listener(WorldUnloadEvent::class.java, Int.MAX_VALUE, false, Consumer<WorldUnloadEvent>(::clearEntities))
        listener(EntityJoinEvent::class.java, Int.MAX_VALUE, false, Consumer<EntityJoinEvent>(::onEntityJoined))
        listener(EntityLeaveEvent::class.java, Int.MAX_VALUE, false, Consumer<EntityLeaveEvent>(::onEntityLeft))
        suspendListener(ClientTickEvent::class.java, false) {
            runSuspend {
                // Each tick rebuilds all three lists from the world, so any drift from the join
                // and leave handlers lasts only until the next rebuild.
                allEntities = world.loadedEntityList.toList()
                // filterIsInstance keeps subclasses, so players also appear in livingEntities.
                livingEntities = world.loadedEntityList
                    .filterIsInstance<EntityLivingBase>()
                players = world.playerEntities
                    .toList()
            }
        }
    }

    /**
     * True when no entity is alive, has preventEntitySpawning set, intersects box and also
     * satisfies predicate. The predicate runs last, only on entities that passed the other
     * filters.
     */
    fun noBlockingEntityMatching(box: AxisAlignedBB, predicate: (Entity) -> Boolean): Boolean {
        return allEntities.asSequence()
            .filter { it.isEntityAlive() }
            .filter { it.preventEntitySpawning }
            .filter { it.getEntityBoundingBox().intersects(box) }
            .filter(predicate)
            .none()
    }

    /**
     * Same blocking check as noBlockingEntityMatching without a predicate, but ignoreEntity is
     * skipped, compared by equals.
     */
    fun noBlockingEntityIgnoring(box: AxisAlignedBB, ignoreEntity: Entity): Boolean {
        return allEntities.asSequence()
            .filter(AliveEntityFilter)
            .filter(SpawnBlockedFilter)
            .filter(ExcludeEntityFilter(ignoreEntity))
            .filter(BoxIntersectFilter(box))
            .none()
    }

    /**
     * Blocking check with no exclusion: any alive, spawn-preventing entity that intersects box
     * makes this false.
     */
    fun noBlockingEntity(box: AxisAlignedBB): Boolean {
        return allEntities.asSequence()
            .filter(AliveEntityFilterB)
            .filter(SpawnBlockedFilterB)
            .filter { it.getEntityBoundingBox().intersects(box) }
            .none()
    }

    /**
     * Unlike the blocking variants, preventEntitySpawning is not checked, so any alive
     * intersecting entity that satisfies predicate makes this false.
     */
    fun noEntityMatching(box: AxisAlignedBB, predicate: (Entity) -> Boolean): Boolean {
        return allEntities.asSequence()
            .filter { it.isEntityAlive() }
            .filter { it.getEntityBoundingBox().intersects(box) }
            .filter(predicate)
            .none()
    }

    fun noEntityIgnoring(box: AxisAlignedBB, ignoreEntity: Entity): Boolean {
        return allEntities.asSequence()
            .filter { it.isEntityAlive() }
            .filter { it != ignoreEntity }
            .filter { it.getEntityBoundingBox().intersects(box) }
            .none()
    }

    fun noEntity(box: AxisAlignedBB): Boolean {
        return allEntities.asSequence()
            .filter { it.isEntityAlive() }
            .filter { it.getEntityBoundingBox().intersects(box) }
            .none()
    }

    private fun clearEntities(it: WorldUnloadEvent) {
        allEntities = emptyList()
        livingEntities = emptyList()
        players = emptyList()
    }

    private fun onEntityJoined(it: EntityJoinEvent) {
        val entity = it.entity
        // The plus operator appends without checking for duplicates, so an entity that joins twice
        // is listed twice until the next tick rebuild.
        allEntities = allEntities + entity
        if (entity is EntityLivingBase) {
            livingEntities = livingEntities + entity
            // Nested check: a player is always also an EntityLivingBase, so it lands in all three
            // lists.
            if (entity is EntityPlayer) {
                players = players + entity
            }
        }
    }

    private fun onEntityLeft(it: EntityLeaveEvent) {
        val entity = it.entity
        // The minus operator removes only the first equal element, and does nothing if the entity
        // is absent.
        allEntities = allEntities - entity
        if (entity is EntityLivingBase) {
            livingEntities = livingEntities - entity
            if (entity is EntityPlayer) {
                players = players - entity
            }
        }
    }
}
