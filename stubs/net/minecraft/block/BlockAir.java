// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockAir extends Block {
    public BlockAir() { super(Material.AIR, 0f, 0f); }
}
