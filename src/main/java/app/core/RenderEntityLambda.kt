/*
 * Stores the arguments of one doRender call so it can be run later as a no-argument function. Each
 * invoke draws the same entity at the same stored position and angles.
 */
package app.core

import net.minecraft.client.renderer.entity.Render
import net.minecraft.entity.Entity

class RenderEntityLambda(
    val render: Render<Entity>,
    val entity: Entity,
    val x: Double,
    val y: Double,
    val z: Double,
    val yaw: Float,
    val pitch: Float
) : () -> Unit {
    override fun invoke() {
        render.doRender(entity, x, y, z, yaw, pitch)
    }
}
