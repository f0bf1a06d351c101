/*
 * Groups an ordered array of ExpiryFactory actions into one batch that creates one action per
 * nextAction call and stores each resulting Expiry in results. When the last action is created, a
 * controller update is posted to the main thread and startedAt records the time. The finished,
 * executed and confirmed flags are computed lazily through LatchedLazyBoolean wrappers around
 * check objects that receive this batch. The batch extensions build a batch with BatchBuilder and
 * either pass it straight to ClickManager.execute or enqueue it.
 */
package app.core

import net.minecraft.client.Minecraft
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.client.multiplayer.PlayerControllerMP
import net.minecraft.client.multiplayer.WorldClient
import net.minecraft.client.network.NetHandlerPlayClient

class ActionBatch internal constructor(
    val id: Int,
    val order: Int,
    val delay: Long,
    val duration: Long,
    val timeout: Long,
    val isRepeatable: Boolean,
    internal val actions: Array<ExpiryFactory>
) : Comparable<ActionBatch>, GameAccess {

    private val finishedState = LatchedLazyBoolean(FinishedCheck(this))
    val finished: Boolean
            by finishedState
    private val executedState = LatchedLazyBoolean(ExecutedCheck(this))
    val executed: Boolean
            by executedState
    private val confirmedState = LatchedLazyBoolean(ConfirmedCheck(this))
    val confirmed: Boolean
            by confirmedState

    internal val results = arrayOfNulls<Expiry>(actions.size)
    internal var startedAt = -1L
    internal var nextIndex = 0
    internal var cancelled = false

    fun nextAction(event: SafeContext): Expiry? {
        // Returns null once the batch is cancelled or every action has been created, so a caller
        // can loop until null.
        if (cancelled || nextIndex >= actions.size) {
            return null
        }
        val i = nextIndex++;
        val action = actions[i];
        val expiration = action.create(event);
        results[i] = expiration;
        // The startedAt == -1 guard makes the update and timestamp happen once, on the call that
        // creates the last action. With an empty actions array, nextAction returns null at once
        // and this code never runs.
        if (nextIndex >= actions.size && startedAt == -1L) {
            AsyncUtil.onMainThreadSafe(ControllerUpdater);
            startedAt = System.currentTimeMillis();
        }
        return expiration;
    }

    fun cancel() {
        cancelled = true
    }

    override fun compareTo(other: ActionBatch): Int {
        // Sorts by order first and uses id to break ties. For example, two batches with order 1
        // and ids 3 and 7 put id 3 first.
        val c = order.compareTo(other.order)
        if (c != 0) return c
        return id.compareTo(other.id)
    }

    override fun equals(other: Any?): Boolean {
        // Equality and hash rest on id alone and ignore order, timing and actions.
        return this === other || (other is ActionBatch && id == other.id)
    }

    override fun hashCode(): Int {
        return id
    }

    companion object {
        @JvmField @Deprecated("")
        var lowestOrder: Int = Int.MIN_VALUE
    }
}

fun SafeContext.batch(block: BatchBuilder.() -> Unit): ActionBatch {
    val builder = BatchBuilder();
    // Immediate batches default to the highest order and zero delay. The block runs afterwards, so
    // it can override both.
    builder.order(Int.MAX_VALUE);
    builder.delay(0);
    builder.block();

    val batch = builder.build();
    ClickManager.execute(this, batch);
    return batch;
}

fun Module.batch(block: BatchBuilder.() -> Unit): ActionBatch {
    val builder = BatchBuilder();
    // Queued batches take the module's priority as their order unless the block sets another.
    builder.order(priority);
    builder.block();
    val batch = builder.build();
    ClickManager.enqueue(batch);
    return batch;
}

fun isExecuted(batch: ActionBatch?): Boolean {
    // A null batch counts as executed, so callers can pass a batch that was never created.
    return batch == null || batch.executed;
}

fun isConfirmed(batch: ActionBatch?): Boolean {
    return batch == null || batch.confirmed;
}
