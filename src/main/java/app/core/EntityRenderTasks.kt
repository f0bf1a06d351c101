/*
 * Builds the same deferred render lambdas as the job builders but wraps them in
 * ModelRenderActionEvent. Both functions return that type, including the one that calls
 * Render.doRender. The captured arguments are fixed when the task is made, and nothing is drawn
 * until its lambda runs.
 */
package app.core

import net.minecraft.client.model.ModelBase
import net.minecraft.client.renderer.entity.Render
import net.minecraft.entity.Entity

fun createRenderTask(
    entity: Entity,
    posX: Double,
    posY: Double,
    posZ: Double,
    entityYaw: Float,
    partialTicks: Float,
    render: Render<Entity>
): ModelRenderActionEvent
{
    return ModelRenderActionEvent(
        entity,
        { render.doRender(entity, posX, posY, posZ, entityYaw, partialTicks) }
    )
}

fun createModelRenderTask(
    entity: Entity,
    limbSwing: Float,
    limbSwingAmount: Float,
    ageInTicks: Float,
    netHeadYaw: Float,
    headPitch: Float,
    scale: Float,
    model: ModelBase
): ModelRenderActionEvent
{
    return ModelRenderActionEvent(
        entity,
        { model.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale) }
    )
}
