/*
 * An ExpiryFactory that performs one slot click through the context when the batch creates it. It
 * wraps the returned id in a TimedExpiry.
 */
package app.core

import net.minecraft.inventory.ClickType
import net.minecraft.inventory.Slot

class SlotClickAction(private val windowId: Int, private val slot: Slot, private val mouseButton: Int, private val type: ClickType) : ExpiryFactory {

    override fun create(event: SafeContext): Expiry {
        val id = event.clickSlot(windowId, slot, mouseButton, type)
        return TimedExpiry(id);
    }
}
