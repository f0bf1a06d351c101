/*
 * True only for stacks holding a bed, compared by item identity.
 */
package app.core

import net.minecraft.init.Items
import net.minecraft.item.ItemStack

object IsBedPredicate : (ItemStack) -> Boolean {

    override fun invoke(it: ItemStack): Boolean {
        return it.item == Items.BED
    }

}
