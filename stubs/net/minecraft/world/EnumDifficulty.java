// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.world;

public enum EnumDifficulty { PEACEFUL, EASY, NORMAL, HARD }
