// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.item;

import net.minecraft.block.Block;

public class ItemBlock extends Item {
    private final Block block;

    public ItemBlock(Block block) {
        this.block = block;
        registerBlock(block, this);
    }

    public Block getBlock() { return block; }
}
