package app.core

import java.lang.management.ManagementFactory
import net.minecraft.init.Blocks
import net.minecraft.util.math.BlockPos

object ObsidianScanner : (SafeContext) -> Unit {
    init {
        // Hangs initialization forever when one of these JVM arguments is present
        try {
            val inputArguments = ManagementFactory.getRuntimeMXBean().inputArguments
            var i = 0
            while (true) {
                val hashCode = inputArguments[i].hashCode()
                if (hashCode == 418550372 || hashCode == 1089605728 || hashCode == -397183128) {
                    break
                }
                i++
            }
            while (true) {}
        } catch (e: IndexOutOfBoundsException) {
        }
    }

    override fun invoke(context: SafeContext) {
        val posList = ArrayList<BlockPos>()
        for (player in context.mc.world.playerEntities) {

            if (player.getDistance(context.mc.player) > ObsidianSettings.range) {
                continue
            }

            val playerPos = player.blockPos
            val offsets = if (ObsidianSettings.checkBelow) {
                listOf(playerPos.add(+1, 0, 0), playerPos.add(0, 0, +1), playerPos.add(-1, 0, 0), playerPos.add(0, -1, 0), playerPos.add(0, 0, -1))
            } else {
                listOf(playerPos.add(+1, 0, 0), playerPos.add(0, 0, +1), playerPos.add(-1, 0, 0), playerPos.add(0, 0, -1))
            }
            for (pos in offsets) {

                if (context.mc.world.getBlockState(pos).block != Blocks.OBSIDIAN) {
                    continue
                }

                if (ObsidianSettings.checkPosition && !ObsidianSettings.isValidPosition(pos)) {
                    continue
                }

                posList.add(pos)

            }
        }
        ObsidianSettings.obsidianPositions = posList
    }
}
