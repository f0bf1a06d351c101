/*
 * Wraps the register calls in shorter forms, and supplies a shared coroutine scope, world-context
 * runners and Consumer adapters for update and render events. FrameUpdateConsumer runs once per
 * Render2DEvent and counts its own calls each second.
 */
package app.core

import java.util.function.Consumer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

typealias EventConsumer<T> = SafeEventConsumer<T>
typealias TickEventConsumer<T> = FilteredSafeEventConsumer<T>

/**
 * Non-sticky listeners wait in the owner list; sticky ones go straight into the live class set.
 */
fun <E : Any> Any.listener(eventClass: Class<E>, priority: Int, sticky: Boolean, consumer: Consumer<E>) =
    register(this, eventClass, priority, sticky, consumer)

/**
 * Uses DEFAULT_PRIORITY and is never sticky, so it waits until the owner is registered.
 */
inline fun <reified E : Any> Any.listener(noinline block: (E) -> Unit) =
    register(this, E::class.java, DEFAULT_PRIORITY, false, Consumer(block))

inline fun <reified E : Any> Any.register(priority: Int, sticky: Boolean, noinline fn: (E) -> Unit) =
    register(this, E::class.java, priority, sticky, Consumer(fn))

fun <E : Any> Any.suspendListener(eventClass: Class<E>, sticky: Boolean, block: suspend (E) -> Unit) =
    registerSuspend(this, eventClass, sticky, block)

/**
 * Priority is passed on, isReceivingCancelledEvents is ignored, and the listener is never sticky.
 */
@Suppress("UNUSED_PARAMETER")
inline fun <reified E : Any> Any.listen(priority: Int, isReceivingCancelledEvents: Boolean, consumer: Consumer<E>) =
    register(this, E::class.java, priority, false, consumer)

object CoroutineScopes {
    // SupervisorJob keeps one failed coroutine from cancelling the others in this scope.
    private val scope = CoroutineScope(Dispatchers.Default + SupervisorJob())
    fun defaultScope() = scope
}

/** Runs blocks with the world-safe context (the caller's thread stands for the main thread). */
object AsyncUtil {
    fun onMainThreadSafe(block: (SafeContext) -> Unit) { withWorld(block) }
    suspend fun awaitInContext(block: (SafeContext) -> Unit) { withWorld(block) }
}

class UpdateEventHandler(val block: () -> Unit) : Consumer<UpdateEvent> {
    override fun accept(it: UpdateEvent) = block()
}

class Render2DEventHandler(val block: () -> Unit) : Consumer<Render2DEvent> {
    override fun accept(it: Render2DEvent) = block()
}

class RenderWorldConsumer(val action: (RenderWorldEvent) -> Unit) : Consumer<RenderWorldEvent> {
    override fun accept(it: RenderWorldEvent) = action(it)
}

/** Per frame: runs the per-owner runnables, then onUpdate and enable-only actions of enabled modules; counts these updates per second into EventManager.updatesPerSecond. */
class FrameUpdateConsumer : Consumer<Render2DEvent> {
    /**
     * Counts calls since the last one-second mark.
     */
    private var updates = 0
    private val second = DelayTimer()
    override fun accept(it: Render2DEvent) {
        EventManager.scopedListeners.values.forEach { it() }
        // The enabled filter is taken before the loop, so a module that disables itself in
        // onUpdate still has its actions run this frame.
        ModuleManager.modules.filter { it.isEnabled }.forEach { m ->
            m.onUpdate()
            ModuleActions.actions[m]?.forEach { it() }
        }
        // The timer resets only once a full second has passed; 60 calls in that second store 60
        // and restart the count at 0.
        updates++
        if (second.isElapsedAndReset(1000)) { EventManager.updatesPerSecond = updates; updates = 0 }
    }
}

object ModuleState : Module("ModuleState", category = ModuleCategory.Setting) {
    val ENABLED get() = this
}
