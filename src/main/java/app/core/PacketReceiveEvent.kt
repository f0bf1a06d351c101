/*
 * A packet event known only by its class, with no state of its own.
 */
package app.core

import net.minecraft.network.Packet

class PacketReceiveEvent(packet: Packet<*>) : AbstractPacketEvent(packet)
