/*
 * Accepts only stacks whose item is an ItemBlock, then applies the optional extra predicate. A
 * null predicate accepts every block item.
 */
package app.core

import java.util.function.Predicate
import net.minecraft.block.Block
import net.minecraft.item.ItemBlock
import net.minecraft.item.ItemStack

class BlockItemFilter<T : Any>(val predicate: Predicate<ItemStack>?) : Predicate<ItemStack> {
    override fun test(itemStack: ItemStack): Boolean {
        val item = itemStack.item;
        return (item is ItemBlock && item.block is Block) && (predicate == null || predicate.test(itemStack));
    }
}
