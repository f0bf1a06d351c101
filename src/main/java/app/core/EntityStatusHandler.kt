/*
 * For an entity-status packet with opcode 35, looks up the entity in the context's world and posts
 * a TotemPopEvent for it; any other packet is ignored.
 */
package app.core

import net.minecraft.network.play.server.SPacketEntityStatus

class EntityStatusHandler(val event: PacketEvent) : (SafeContext) -> Unit {
    override operator fun invoke(context: SafeContext) {
        if (event.packet !is SPacketEntityStatus) return
        // 35 is the totem-of-undying status
        if (event.packet.opCode.toInt() != 35) return
        val entity = event.packet.getEntity(context.mc.world)

        EventBus.post(TotemPopEvent(entity))
    }
}
