/*
 * Holds the arguments of a ModelBase.render call as a CancellableEvent; every field is var, so
 * receivers can reassign them.
 */
package app.core

import net.minecraft.client.model.ModelBase
import net.minecraft.entity.Entity

class ModelRenderState(
    var modelBase: ModelBase,
    var entity: Entity,
    var limbSwing: Float,
    var limbSwingAmount: Float,
    var ageInTicks: Float,
    var netHeadYaw: Float,
    var headPitch: Float,
    var scale: Float
): CancellableEvent()
