// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.shader;

/** One post-processing pass; the mod only keeps references to it. */
public class Shader {
}
