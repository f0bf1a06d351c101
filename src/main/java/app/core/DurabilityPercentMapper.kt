/*
 * Maps a stack to its remaining durability as a whole percent.
 */
package app.core

import net.minecraft.item.ItemStack

object DurabilityPercentMapper : (ItemStack) -> Int {
    /**
     * For example, maxDamage 250 and itemDamage 50 give 200*100/250 = 80, and toInt truncates
     * toward zero.
     */
    override operator fun invoke(stack: ItemStack) = (((stack.maxDamage - stack.itemDamage) * 100F) / stack.maxDamage).toInt()
}
