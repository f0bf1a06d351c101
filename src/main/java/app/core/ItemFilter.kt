/*
 * Accepts a stack whose item is an Item and that passes the optional predicate. A null predicate
 * lets every such stack through.
 */
package app.core

import java.util.function.Predicate
import net.minecraft.item.Item
import net.minecraft.item.ItemStack

class ItemFilter<T : Any>(val predicate: Predicate<ItemStack>?) : Predicate<ItemStack> {
    override fun test(it: ItemStack): Boolean {
        val item = it.item

        return item is Item && (predicate == null || predicate.test(it))
    }
}
