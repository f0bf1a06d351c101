/*
 * Stores one model render call's entity, limb swing, age, head angles and scale so it can be run
 * later as a no-argument function. Each invoke repeats that exact call on the same model.
 */
package app.core

import net.minecraft.client.model.ModelBase
import net.minecraft.entity.Entity

class RenderModelLambda(
    val model: ModelBase,
    val entity: Entity,
    val limbSwing: Float,
    val limbSwingAmount: Float,
    val ageInTicks: Float,
    val netHeadYaw: Float,
    val headPitch: Float,
    val scale: Float
) : () -> Unit {
    override fun invoke() {
        model.render(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale)
    }
}
