// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.network;

/** A network message; T is the handler side that receives it. */
public interface Packet<T> {
}
