/*
 * A render event that stores the same arguments and draws on update, like RenderEntityEvent, but
 * is a separate class.
 */
package app.core

import net.minecraft.client.renderer.entity.Render
import net.minecraft.entity.Entity

class PostRenderEntityEvent(
    entity: Entity,
    x: Double,
    y: Double,
    z: Double,
    yaw: Float,
    pitch: Float,
    render: Render<Entity>
) : AbstractRenderEvent(entity, x, y, z, yaw, pitch, render)
