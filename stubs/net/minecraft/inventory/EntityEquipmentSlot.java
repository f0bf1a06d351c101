// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.inventory;

/** Hands and armour slots; index is the place in the armour list (feet 0 .. head 3) or the hand. */
public enum EntityEquipmentSlot {
    MAINHAND(0), OFFHAND(1), FEET(0), LEGS(1), CHEST(2), HEAD(3);

    private final int index;

    EntityEquipmentSlot(int index) { this.index = index; }

    public int getIndex() { return index; }
}
