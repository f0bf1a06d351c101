package app.core

import net.minecraft.util.math.BlockPos

/** Lists the obsidian beside the feet of players in range, each tick. */
object ObsidianSettings : Module("Obsidian", category = ModuleCategory.Combat, description = "Finds obsidian around nearby players") {
    val range by floatSetting("Range", 6f, 1f..16f, 0.5f)
    val checkBelow by setting("Check Below", false)
    val checkPosition by setting("Check Position", false)
    var obsidianPositions: List<BlockPos> = emptyList()

    init {
        listener<TickEvent>(fn = ObsidianEventHandler()::accept)
    }

    /** A crystal fits on top: the two blocks above are air. */
    fun isValidPosition(pos: BlockPos) = world?.let { it.isAirBlock(pos.up()) && it.isAirBlock(pos.up(2)) } ?: false
}
