/*
 * An entity action that stores a renderer with coordinates and angles, and on update has that
 * renderer draw the entity with them.
 */
package app.core

import net.minecraft.client.renderer.entity.Render
import net.minecraft.entity.Entity

sealed class AbstractRenderEvent(
    entity: Entity,
    private val x: Double,
    private val y: Double,
    private val z: Double,
    private val yaw: Float,
    private val pitch: Float,
    private val render: Render<Entity>
) : EntityAction(entity) {
    override fun onUpdate() {
        render.doRender(entity, x, y, z, yaw, pitch)
    }
}
