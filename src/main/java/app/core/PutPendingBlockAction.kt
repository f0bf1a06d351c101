/*
 * Maps module key to pos in AutoPlace's pending map, replacing any earlier entry, then resets
 * AutoPlace.
 */
package app.core

import net.minecraft.util.math.BlockPos

class PutPendingBlockAction(val key: Module, val pos: BlockPos) : (SafeContext) -> Unit {
    override fun invoke(runSafe: SafeContext) {
        AutoPlace.pendingMap()[key] = pos
        AutoPlace.reset(runSafe)
    }
}
