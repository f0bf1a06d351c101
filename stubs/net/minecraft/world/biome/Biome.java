// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.world.biome;

public class Biome {
    private final String name;

    public Biome(String name) { this.name = name; }

    public String getBiomeName() { return name; }
}
