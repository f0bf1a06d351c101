/*
 * Matches potion items whose stored effects include Strength, for use wherever an
 * ItemStack-to-Boolean function is expected as a filter.
 */
package app.core

import net.minecraft.init.MobEffects
import net.minecraft.item.ItemPotion
import net.minecraft.item.ItemStack
import net.minecraft.potion.PotionUtils

object HasStrengthPotionFilter : (ItemStack) -> Boolean {

    override fun invoke(it: ItemStack): Boolean {
        return it.item is ItemPotion
            && PotionUtils.getEffectsFromStack(it).any { effect -> effect.potion == MobEffects.STRENGTH }
    }

}
