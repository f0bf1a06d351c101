/*
 * Updates AutoArmor's threat and level counters from spawn packets near the player. A nearby
 * bottle lowers the threat count and records the time. Nearby orbs feed a running remainder that
 * moves level and threat in steps of 11.
 */
package app.core

import net.minecraft.network.play.server.SPacketSpawnExperienceOrb
import net.minecraft.network.play.server.SPacketSpawnObject

object XpOrbListener : (SafeContext, PacketReceiveEvent) -> Unit {

    override fun invoke(context: SafeContext, event: PacketReceiveEvent) {
        val packet = event.packet
        if (packet is SPacketSpawnObject) {
            if (packet.type == 75) { // experience bottle
                // This is squared distance, so the cutoff is about 2.24 blocks.
                if (context.player.getDistanceSq(packet.x, packet.y, packet.z) < 5.0) {
                    AutoArmor.threatCount--;
                    AutoArmor.lastThreatTime = System.currentTimeMillis()
                }
            }
        } else if (packet is SPacketSpawnExperienceOrb) {
            if (context.player.getDistanceSq(packet.x, packet.y, packet.z) < 5.0) {
                if (context.player.getArmorInventoryList().all { it.itemDamage > 100 }) {
                    // Orbs worth under 11 push the remainder up and larger ones push it down; for
                    // example, remainder 8 plus an orb of 3 gives 16, which is one step up and
                    // leaves 5.
                    AutoArmor.xpRemainder += (11 - packet.getXPValue())
                    if (AutoArmor.xpRemainder > 0) {
                        while (AutoArmor.xpRemainder >= 11) {
                            AutoArmor.level++
                            AutoArmor.threatCount++
                            AutoArmor.xpRemainder -= 11
                        }
                    } else {
                        while (AutoArmor.xpRemainder <= -11) {
                            AutoArmor.level--
                            AutoArmor.threatCount--
                            AutoArmor.xpRemainder += 11
                        }
                    }
                }
            }
        }
    }

}
