/*
 * Gives launch components empty lifecycle hooks and a register step that indexes an object's
 * listeners and handlers by event class: it records the object, runs any pending queued work, then
 * copies per-owner entries into per-class sets.
 */
package com.client.epsilon.launch.api

import app.core.EventBus
import app.core.EventHandler
import app.core.EventListener
import app.core.EventManager
import app.core.ListenerQueue
import io.netty.util.internal.ConcurrentSet
import java.util.concurrent.ConcurrentSkipListSet

interface Loadable {
    fun preMinecraftInit() {}
    fun preInit() {}

    @Suppress("all")
    fun register(obj: Any) {
        EventManager.registeredObjects.add(obj)

        if (obj is ListenerQueue) obj.runPending()

        // Register listeners
        EventBus.listenersByOwner[obj]?.forEach {
            // Listeners go into a sorted set made on first use; handlers get an unordered one.
            EventBus.listenersByClass.getOrPut(it.eventClass) {
                ConcurrentSkipListSet<EventListener<*>>()
            }.add(it)
        }

        // Register handlers
        EventBus.handlersByOwner[obj]?.forEach {
            EventBus.handlersByClass.getOrPut(it.eventClass) {
                ConcurrentSet<EventHandler<*>>()
            }.add(it)
        }
    }

    fun postInit() {}
    fun postMinecraftInit() {}
}
