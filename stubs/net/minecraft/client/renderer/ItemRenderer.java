// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer;

import com.client.epsilon.mixin.mixins.accessor.render.AccessorItemRenderer;
import net.minecraft.item.ItemStack;

public class ItemRenderer implements AccessorItemRenderer {
    private ItemStack itemStackMainHand = ItemStack.EMPTY;
    private float equippedProgressMainHand, prevEquippedProgressMainHand, equippedProgressOffHand;

    @Override public ItemStack getItemStackMainHand() { return itemStackMainHand; }
    @Override public void setItemStackMainHand(ItemStack value) { itemStackMainHand = value; }
    /**
     * Never updated here, so always 0; the game copies the current progress into it each tick.
     */
    @Override public float getPrevEquippedProgressMainHand() { return prevEquippedProgressMainHand; }
    @Override public float getEquippedProgressMainHand() { return equippedProgressMainHand; }
    @Override public void setEquippedProgressMainHand(float value) { equippedProgressMainHand = value; }
    @Override public float getEquippedProgressOffHand() { return equippedProgressOffHand; }
    @Override public void setEquippedProgressOffHand(float value) { equippedProgressOffHand = value; }
}
