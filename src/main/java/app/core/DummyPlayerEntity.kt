/*
 * Provides a living entity built with a null world. Its equipment slots store nothing and return
 * nothing, so it can fill an entity-typed field when no real entity exists.
 */
package app.core

import net.minecraft.entity.EntityLivingBase
import net.minecraft.inventory.EntityEquipmentSlot
import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHandSide

// Placeholder living entity without a world or equipment
class DummyPlayerEntity : EntityLivingBase(null) {
    /**
     * Returns a new empty list on each call, so any armor iteration sees no items.
     */
    override fun getArmorInventoryList(): MutableIterable<ItemStack> { return ArrayList<ItemStack>() }
    override fun setItemStackToSlot(slotIn: EntityEquipmentSlot, stack: ItemStack) { }
    override fun getItemStackFromSlot(slotIn: EntityEquipmentSlot): ItemStack { return ItemStack.EMPTY }
    override fun getPrimaryHand(): EnumHandSide { return EnumHandSide.RIGHT }
}
