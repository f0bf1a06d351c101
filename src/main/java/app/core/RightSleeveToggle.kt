/*
 * Adds the right sleeve to the shared model-part set when enabled is true and removes it when
 * false; the previous value is ignored.
 */
package app.core

import net.minecraft.entity.player.EnumPlayerModelParts

object RightSleeveToggle : (Boolean, Boolean) -> Unit {
    override fun invoke(before: Boolean, enabled: Boolean) {
        if (enabled) {
            PlayerModelParts.getModelParts().add(EnumPlayerModelParts.RIGHT_SLEEVE)
        } else PlayerModelParts.getModelParts().remove(EnumPlayerModelParts.RIGHT_SLEEVE)
    }
}
