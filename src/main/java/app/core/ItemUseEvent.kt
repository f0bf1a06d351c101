/*
 * Item-use event whose father property returns the constructor's host, overriding the
 * SessionMonitor passed up.
 */
package app.core

import net.minecraft.item.ItemStack
import net.minecraft.util.EnumHand

class ItemUseEvent(
    val stack: ItemStack,
    val hand: EnumHand,
    val swingProgress: Float,
    override val father: ListenerHost<*>
) : ChildEvent(SessionMonitor)
