// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.item;

/** A potion bottle; its effects travel with each stack (PotionUtils). */
public class ItemPotion extends Item {
}
