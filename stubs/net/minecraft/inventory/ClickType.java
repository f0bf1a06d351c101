// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.inventory;

public enum ClickType { PICKUP, QUICK_MOVE, SWAP, THROW, PICKUP_ALL }
