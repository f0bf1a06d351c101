/*
 * A render event that stores one renderer call's arguments and makes that call when the action
 * updates.
 */
package app.core

import net.minecraft.client.renderer.entity.Render
import net.minecraft.entity.Entity

class RenderEntityEvent(
    entity: Entity,
    x: Double,
    y: Double,
    z: Double,
    yaw: Float,
    pitch: Float,
    render: Render<Entity>
) : AbstractRenderEvent(entity, x, y, z, yaw, pitch, render)
