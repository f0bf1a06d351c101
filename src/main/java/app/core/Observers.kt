/*
 * Creates an UpdatableState for a Module or for any object, and arranges for it to be rebuilt
 * through flip, but only while both a player and a world exist. Unless skipEvents is set, each
 * Render2DEvent calls the state's onResolutionChanged. skipEvents defaults to true when the
 * receiver is ResolutionIndependent. The module version schedules a single flip. The object
 * version instead stores a flip listener in EventManager.scopedListeners, keyed by the object.
 */
package app.core

import java.util.function.Consumer
import net.minecraft.client.Minecraft

fun Module.observe(
    skipEvents: Boolean = this is ResolutionIndependent,
    onUpdate: UpdatableState.() -> Unit
): UpdatableState {
    val state = createState(onUpdate)

    // The null check runs when the scheduled task fires, not now, so a flip that comes before a
    // world is loaded does nothing.
    scheduleOnce {
        if (getMinecraft().player != null && getMinecraft().world != null) {
            state.flip()
        }
    }

    if (!skipEvents) {
        register(this, Render2DEvent::class.java, 0, false, Consumer<Render2DEvent> {
            state.onResolutionChanged()
        })
    }

    return state
}

fun Any.observeObject(
    skipEvents: Boolean = this is ResolutionIndependent,
    onUpdate: UpdatableState.() -> Unit
): UpdatableState {
    val state = createState(onUpdate)
    val listener: () -> Unit = {
        if (Minecraft.getMinecraft().player != null && Minecraft.getMinecraft().world != null) {
            state.flip()
        }
    }

    // An entry is added only when this object has no entry yet, so a second call on the same
    // object keeps the first state's listener.
    EventManager.scopedListeners.let {
        if (!it.contains(listener) && !it.containsKey(this)) {
            EventManager.scopedListeners[this] = listener
        }
    }

    if (!skipEvents) {
        register(this, Render2DEvent::class.java, 0, false, Consumer<Render2DEvent> {
            state.onResolutionChanged()
        })
    }

    return state
}

fun createState(onUpdate: UpdatableState.() -> Unit): UpdatableState {
    return UpdatableState(onUpdate)
}
