package com.client.epsilon.mixin.mixins.accessor.render;

import net.minecraft.item.ItemStack;

/** Mixin accessor for ItemRenderer's private hand stack and equip progress. */
public interface AccessorItemRenderer {
    ItemStack getItemStackMainHand();

    void setItemStackMainHand(ItemStack value);

    float getPrevEquippedProgressMainHand();

    float getEquippedProgressMainHand();

    void setEquippedProgressMainHand(float value);

    float getEquippedProgressOffHand();

    void setEquippedProgressOffHand(float value);
}
