// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemArmor extends Item {
    public final EntityEquipmentSlot armorType;
    /** Armour points this piece gives. */
    public final int damageReduceAmount;
    public final float toughness;

    public ItemArmor(EntityEquipmentSlot slot, int damageReduceAmount, float toughness, int maxDamage) {
        armorType = slot; this.damageReduceAmount = damageReduceAmount; this.toughness = toughness;
        setMaxDamage(maxDamage);
    }
}
