// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.ai.attributes;

/** Names an entity attribute (compared by identity). */
public interface IAttribute {
}
