/*
 * Base for cancellable events that carry one network packet of any type.
 */
package app.core

import net.minecraft.network.Packet

sealed class AbstractPacketEvent(val packet: Packet<*>) : CancellableEvent()
