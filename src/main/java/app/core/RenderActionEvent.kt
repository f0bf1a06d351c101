/*
 * An action event whose update runs the block it was built with. The companion builds instances
 * either for a full entity renderer call or for one model render pass, using job creator functions
 * defined elsewhere.
 */
package app.core

import net.minecraft.client.model.ModelBase
import net.minecraft.client.renderer.entity.Render
import net.minecraft.entity.Entity

class RenderActionEvent(
    entity: Entity,
    block: () -> Unit
) :
    AbstractActionEvent(entity, block) {
    companion object {
        @JvmStatic
        fun ofRender(
            entity: Entity,
            x: Double,
            y: Double,
            z: Double,
            yaw: Float,
            pitch: Float,
            render: Render<Entity>
        ): RenderActionEvent = createRenderJob(entity, x, y, z, yaw, pitch, render)

        /**
         * Passes the pose values and scale in order to createModelRenderJob and returns its
         * result.
         */
        @JvmStatic
        fun ofModel(
            entity: Entity,
            limbSwing: Float,
            limbSwingAmount: Float,
            ageInTicks: Float,
            netHeadYaw: Float,
            headPitch: Float,
            scale: Float,
            model: ModelBase
        ): RenderActionEvent =
            createModelRenderJob(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale, model)
    }
}
