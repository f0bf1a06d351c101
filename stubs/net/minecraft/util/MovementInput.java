// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.util;

/** The player's movement keys for this tick. */
public class MovementInput {
    public float moveStrafe, moveForward;
    public boolean forwardKeyDown, backKeyDown, leftKeyDown, rightKeyDown, jump, sneak;
}
