/*
 * Wraps entity and model render calls in lambdas stored inside a RenderActionEvent, so the drawing
 * is deferred rather than done when the job is built. All arguments are captured at creation time,
 * and the render call happens only when the stored lambda is invoked.
 */
package app.core

import net.minecraft.client.model.ModelBase
import net.minecraft.client.renderer.entity.Render
import net.minecraft.entity.Entity

fun createRenderJob(
    entity: Entity,
    posX: Double,
    posY: Double,
    posZ: Double,
    entityYaw: Float,
    partialTicks: Float,
    render: Render<Entity>
): RenderActionEvent
{
    return RenderActionEvent(
        entity,
        { render.doRender(entity, posX, posY, posZ, entityYaw, partialTicks) }
    )
}

fun createModelRenderJob(
    entity: Entity,
    limbSwing: Float,
    limbSwingAmount: Float,
    ageInTicks: Float,
    netHeadYaw: Float,
    headPitch: Float,
    scale: Float,
    model: ModelBase
): RenderActionEvent
{
    return RenderActionEvent(
        entity,
        { model.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale) }
    )
}
