// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.entity.player;

/** Skin layers a player can show. */
public enum EnumPlayerModelParts { CAPE, JACKET, LEFT_SLEEVE, RIGHT_SLEEVE, LEFT_PANTS_LEG, RIGHT_PANTS_LEG, HAT }
