/*
 * Places blocks that other modules queue. Each module holds at most one position in queued.
 * reset() turns the oldest entry into current, with a side to click against; clearPending() and
 * removeOwner() drop an entry and move on to the next. placeBlock clicks a neighbouring block's
 * face, while canReach and isValidTarget check distance and whether the spot can take a block.
 */
package app.core

import net.minecraft.block.state.IBlockState
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d

/** Places the block each module queued (one per module), switching the slot only server-side. */
object AutoPlace : Module("AutoPlace", category = ModuleCategory.Player, description = "Places blocks queued by other modules") {
    val requiresConfirm by setting("Confirm", false)
    private val reachSetting by floatSetting("Reach", 4.5f, 1f..6f, 0.1f)
    val reach get() = reachSetting.toDouble()
    private val hold by setting("Hold Place", false)
    private val delay by setting("Delay", 400, 0..1000, 10)

    /**
     * Insertion-ordered with one position per module. Re-queueing under the same module replaces
     * the position but keeps its place in line.
     */
    private val queued = LinkedHashMap<Module, BlockPos>()
    private var current: PendingBlock? = null

    init {
        listener<UpdateEvent> { e -> runSafe { SafeBlockPlaceListener(this, e) } }
        listener<RenderWorldEvent>(0, true, PendingBlockRenderer<Any>()::accept)
    }

    fun pendingMap(): MutableMap<Module, BlockPos> = queued

    /** Makes the first queued block the current one; its side points at a solid neighbour. */
    fun reset(ctx: SafeContext) {
        val (owner, pos) = queued.entries.firstOrNull() ?: return run { current = null }
        // An unchanged head of the queue keeps the existing PendingBlock instead of building a new
        // one.
        if (current?.owner == owner && current?.pos == pos) return
        // Tries faces in EnumFacing order (DOWN, UP, NORTH, SOUTH, WEST, EAST) and takes the first
        // with a non-air neighbour, or DOWN if all are air.
        val side = EnumFacing.values().firstOrNull { !ctx.world.isAirBlock(pos.offset(it)) } ?: EnumFacing.DOWN
        current = PendingBlock(owner, pos, side, delay.toLong())
    }

    fun currentPending() = current

    fun clearPending() {
        current?.let { queued.remove(it.owner) }
        current = null
        // Promotes the next queued entry, if there is one.
        runSafe { reset(this) }
    }

    fun removeOwner(owner: Module) {
        queued.remove(owner)
        current = null
        runSafe { reset(this) }
    }

    fun isHoldingForPlace() = hold

    fun hotbarState() = this

    fun canSwitchTo(slot: Int) = slot in 0..8

    fun targetSlot() = mc.player?.inventory?.currentItem ?: -1

    fun isValidTarget(block: PendingBlock, state: IBlockState) =
        state.material.isReplaceable && EntityTracker.noBlockingEntity(AxisAlignedBB(block.pos))

    fun canReach(ctx: SafeContext, block: PendingBlock) = ctx.player.getDistanceSqToCenter(block.pos) <= reach * reach

    /** Right-clicks the neighbour on [PendingBlock.side], on the face towards the pending spot. */
    fun placeBlock(ctx: SafeContext, block: PendingBlock) {
        val d = block.side.directionVec
        // Centre of the face shared with that neighbour; side DOWN at y 64 gives a hit y of 64.0.
        val hit = Vec3d(block.pos.x + 0.5 + d.x * 0.5, block.pos.y + 0.5 + d.y * 0.5, block.pos.z + 0.5 + d.z * 0.5)
        ctx.playerController.processRightClickBlock(ctx.player, ctx.world, block.pos.offset(block.side), block.side.opposite, hit, EnumHand.MAIN_HAND)
    }

    fun swingingPlayer() = this

    fun swingHand(ctx: SafeContext, hand: EnumHand) = ctx.player.swingArm(hand)
}
