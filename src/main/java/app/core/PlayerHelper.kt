package app.core

import net.minecraft.client.Minecraft
import net.minecraft.entity.Entity

object PlayerHelper {
    /** Passive mob (animal, squid ...). */
    fun isPassiveMob(entity: Entity) = entity.isPassive()

    /** A block lies within [depth] below the player's feet. */
    fun hasCollisionBelow(depth: Double): Boolean {
        val mc = Minecraft.getMinecraft()
        return mc.world.collidesWithAnyBlock(mc.player.entityBoundingBox.offset(0.0, -depth, 0.0))
    }
}

enum class NoFallMode { Packet, Bucket, Hypixel, AAC, AAC2 }
