// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.block.material;

/** What a block is made of: air, a liquid, or solid matter. */
public class Material {
    public static final Material AIR = new Material(false, false), WATER = new Material(true, false), LAVA = new Material(true, false),
        ROCK = new Material(false, true);
    private final boolean liquid, solid;

    public Material(boolean liquid, boolean solid) { this.liquid = liquid; this.solid = solid; }

    public boolean isLiquid() { return liquid; }
    public boolean blocksMovement() { return solid; }
    /** Air and liquids can be placed into. */
    public boolean isReplaceable() { return !solid; }
}
