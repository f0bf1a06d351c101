// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.ai.attributes;

/** One entity's current value of an attribute. */
public interface IAttributeInstance {
    double getAttributeValue();
}
