// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer.vertex;

public class VertexFormat {
    private final boolean color;

    public VertexFormat(boolean color) { this.color = color; }
    public boolean hasColor() { return color; }
}
