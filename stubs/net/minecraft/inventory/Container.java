// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import com.client.epsilon.mixin.mixins.accessor.misc.AccessorContainer;
import net.minecraft.entity.player.InventoryPlayer;

public class Container implements AccessorContainer {
    public final List<Slot> inventorySlots = new ArrayList<>();
    public int windowId;
    private short transactionID;

    protected Slot addSlotToContainer(Slot slot) {
        slot.slotNumber = inventorySlots.size();
        inventorySlots.add(slot);
        return slot;
    }

    public Slot getSlot(int id) { return inventorySlots.get(id); }

    /** Numbers the next click in this container. */
    public short getNextTransactionID(InventoryPlayer inv) { return ++transactionID; }
    @Override public short getTransactionID() { return transactionID; }
}
