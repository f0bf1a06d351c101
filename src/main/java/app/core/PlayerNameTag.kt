package app.core

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.item.ItemStack
import net.minecraft.util.NonNullList

data class Vec2(val x: Double, val y: Double)

/** Nearest to the local player first. */
class PlayerDistanceComparator : Comparator<EntityPlayer>, GameAccess {
    override fun compare(a: EntityPlayer, b: EntityPlayer) = mc.player.getDistance(a).compareTo(mc.player.getDistance(b))
}

data class NameDisplay(val text: String, val color: ArgbColor)

class PlayerNameTag(val player: EntityPlayer, val display: NameDisplay, val hands: Array<ItemStack>, val armor: NonNullList<ItemStack>)
