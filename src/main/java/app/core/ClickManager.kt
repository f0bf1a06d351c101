package app.core

import com.client.epsilon.mixin.mixins.accessor.misc.AccessorContainer
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.ConcurrentSkipListSet
import java.util.concurrent.atomic.AtomicInteger
import java.util.function.Consumer
import net.minecraft.inventory.ClickType
import net.minecraft.inventory.Slot
import net.minecraft.network.play.server.SPacketConfirmTransaction

/** Runs batches of inventory actions through the player controller and tracks their confirmation. */
object ClickManager {
    private val queue = ConcurrentSkipListSet<ActionBatch>()
    private val unconfirmed = ConcurrentLinkedQueue<TimedExpiry>()
    private var lastAction = 0L

    /** Issues every action of [batch] now, in order. */
    fun execute(ctx: SafeContext, batch: ActionBatch) {
        while (true) track(batch.nextAction(ctx) ?: return)
    }

    /** Queues [batch]; one action of the first queued batch runs per tick, [ActionBatch.delay] ms apart. */
    fun enqueue(batch: ActionBatch) {
        queue.add(batch)
    }

    private fun track(e: Expiry) {
        if (e is TimedExpiry) unconfirmed.add(e)
    }

    init {
        register(this, TickEvent::class.java, 0, true, Consumer {
            runSafe {
                unconfirmed.removeIf { it.isExpired(10_000L) }
                val batch = queue.firstOrNull() ?: return@runSafe
                if (System.currentTimeMillis() - lastAction < batch.delay) return@runSafe
                batch.nextAction(this)?.let { track(it); lastAction = System.currentTimeMillis() }
                if (batch.executed) queue.remove(batch)
            }
        })
        // The server answers each window click with its action number.
        register(this, PacketEvent::class.java, 0, true, Consumer { e ->
            val p = e.packet as? SPacketConfirmTransaction ?: return@Consumer
            if (e.father != PacketReceive) return@Consumer
            unconfirmed.filter { it.tag == p.actionNumber }.forEach { it.expire(); unconfirmed.remove(it) }
        })
    }
}

/** Builds an [ActionBatch]; actions run in the order added. */
class BatchBuilder {
    private var order = 0
    private var delay = 0L
    private val actions = ArrayList<ExpiryFactory>()

    fun order(value: Int) { order = value }

    fun delay(value: Long) { delay = value }

    fun add(action: ExpiryFactory) { actions.add(action) }

    fun build() = ActionBatch(nextId.getAndIncrement(), order, delay, 0L, 1000L, false, actions.toTypedArray())

    private companion object {
        val nextId = AtomicInteger()
    }
}

/** Every action issued (or the batch cancelled). */
class ExecutedCheck(private val b: ActionBatch) : () -> Boolean {
    override fun invoke() = b.cancelled || b.nextIndex >= b.actions.size
}

/** Executed, and the batch's duration has passed since its last action. */
class FinishedCheck(private val b: ActionBatch) : () -> Boolean {
    override fun invoke() = b.executed && System.currentTimeMillis() - b.startedAt >= b.duration
}

/** Executed, and every issued action confirmed by the server or timed out. */
class ConfirmedCheck(private val b: ActionBatch) : () -> Boolean {
    override fun invoke() = b.executed && b.results.all { it == null || it.isExpired(b.timeout) }
}

/** Clicks [slot] through the player controller and returns the click's action number. */
fun SafeContext.clickSlot(windowId: Int, slot: Slot, button: Int, type: ClickType): Short {
    playerController.windowClick(windowId, slot.slotNumber, button, type, player)
    // windowClick took the container's next number.
    return (player.openContainer as AccessorContainer).transactionID
}
