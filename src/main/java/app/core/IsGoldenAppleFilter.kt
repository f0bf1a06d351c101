/*
 * True for any golden apple stack, since only the item is compared and metadata is not checked.
 */
package app.core

import net.minecraft.init.Items
import net.minecraft.item.ItemStack

object IsGoldenAppleFilter : (ItemStack) -> Boolean {

    override fun invoke(it: ItemStack): Boolean {
        return it.item == Items.GOLDEN_APPLE
    }

}
