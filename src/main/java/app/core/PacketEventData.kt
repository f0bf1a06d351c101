/*
 * Event wrapping a network packet and the host it came from.
 */
package app.core

import net.minecraft.network.Packet

data class PacketEventData(val packet: Packet<*>, override val father: ListenerHost<*>) : ChildEvent(father)
