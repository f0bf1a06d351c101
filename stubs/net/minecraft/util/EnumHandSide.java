// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.util;

public enum EnumHandSide { LEFT, RIGHT }
