package app.core

import java.util.EnumSet
import net.minecraft.entity.player.EnumPlayerModelParts

/** Skin layers: each tick, a changed switch shows or hides its layer. */
object PlayerModelParts : Module("SkinLayers", category = ModuleCategory.Render, description = "Shows or hides skin layers") {
    private val toggles = listOf(
        setting("Left Pants", true) to LeftPantsToggle,
        setting("Right Pants", true) to RightPantsToggle,
        setting("Right Sleeve", true) to RightSleeveToggle
    )
    private val last = BooleanArray(toggles.size) { true }
    private val parts = EnumSet.allOf(EnumPlayerModelParts::class.java)

    init {
        listener<TickEvent> {
            var changed = false
            toggles.forEachIndexed { i, (s, toggle) ->
                if (s.value != last[i]) {
                    toggle(last[i], s.value)
                    last[i] = s.value
                    changed = true
                }
            }
            if (changed) EnumPlayerModelParts.values().forEach { mc.gameSettings.setModelPart(it, it in parts) }
        }
    }

    /** Shown skin parts; changes go to the game on the next tick. */
    fun getModelParts(): MutableSet<EnumPlayerModelParts> = parts
}
