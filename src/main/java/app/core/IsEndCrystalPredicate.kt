/*
 * True only for stacks holding an end crystal, ignoring count and damage.
 */
package app.core

import net.minecraft.init.Items
import net.minecraft.item.ItemStack

object IsEndCrystalPredicate : (ItemStack) -> Boolean {

    override fun invoke(it: ItemStack): Boolean {
        return it.item == Items.END_CRYSTAL
    }

}
