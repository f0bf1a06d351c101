/*
 * Adds the left pants leg to the shared model-part set when enabled is true and removes it when
 * false; the previous value is ignored.
 */
package app.core

import net.minecraft.entity.player.EnumPlayerModelParts

object LeftPantsToggle : (Boolean, Boolean) -> Unit {
    override fun invoke(before: Boolean, enabled: Boolean) {
        if (enabled) {
            PlayerModelParts.getModelParts().add(EnumPlayerModelParts.LEFT_PANTS_LEG)
        } else PlayerModelParts.getModelParts().remove(EnumPlayerModelParts.LEFT_PANTS_LEG)
    }
}
