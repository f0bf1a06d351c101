// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity;

import net.minecraft.entity.ai.attributes.IAttribute;

public class SharedMonsterAttributes {
    /** Sum of the toughness of the worn armour. */
    public static final IAttribute ARMOR_TOUGHNESS = new IAttribute() {};
}
