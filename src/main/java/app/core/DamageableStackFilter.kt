/*
 * Keeps only item stacks whose item can take durability damage.
 */
package app.core

import net.minecraft.item.ItemStack

object DamageableStackFilter : (ItemStack) -> Boolean {
    override operator fun invoke(stack: ItemStack) = stack.isItemStackDamageable
}
