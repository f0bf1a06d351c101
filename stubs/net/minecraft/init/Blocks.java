// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.material.Material;

/** Block types by name: (hardness, blast resistance); AIR comes first and gets id 0. */
public class Blocks {
    public static final Block AIR = new BlockAir();
    public static final Block STONE = new Block(1.5f, 6f);
    public static final Block BEDROCK = new Block(-1f, 3600000f);
    public static final Block OBSIDIAN = new Block(50f, 1200f);
    public static final Block WATER = new Block(Material.WATER, 100f, 100f);
    public static final Block LAVA = new Block(Material.LAVA, 100f, 100f);
    public static final Block ENDER_CHEST = new Block(22.5f, 600f);
    public static final Block ANVIL = new Block(5f, 1200f);
    public static final Block CHEST = new Block(2.5f, 2.5f);
    public static final Block TRAPPED_CHEST = new Block(2.5f, 2.5f);
    public static final Block CRAFTING_TABLE = new Block(2.5f, 2.5f);
    public static final Block BREWING_STAND = new Block(0.5f, 0.5f);
    public static final Block HOPPER = new Block(3f, 4.8f);
    public static final Block DROPPER = new Block(3.5f, 3.5f);
    public static final Block DISPENSER = new Block(3.5f, 3.5f);
    public static final Block TRAPDOOR = new Block(3f, 3f);
    public static final Block ENCHANTING_TABLE = new Block(5f, 1200f);
    public static final Block SLIME_BLOCK = new Block(0f, 0f);
    public static final Block WHITE_SHULKER_BOX = new Block(2f, 2f), ORANGE_SHULKER_BOX = new Block(2f, 2f),
        MAGENTA_SHULKER_BOX = new Block(2f, 2f), LIGHT_BLUE_SHULKER_BOX = new Block(2f, 2f), YELLOW_SHULKER_BOX = new Block(2f, 2f),
        LIME_SHULKER_BOX = new Block(2f, 2f), PINK_SHULKER_BOX = new Block(2f, 2f), GRAY_SHULKER_BOX = new Block(2f, 2f),
        SILVER_SHULKER_BOX = new Block(2f, 2f), CYAN_SHULKER_BOX = new Block(2f, 2f), PURPLE_SHULKER_BOX = new Block(2f, 2f),
        BLUE_SHULKER_BOX = new Block(2f, 2f), BROWN_SHULKER_BOX = new Block(2f, 2f), GREEN_SHULKER_BOX = new Block(2f, 2f),
        RED_SHULKER_BOX = new Block(2f, 2f), BLACK_SHULKER_BOX = new Block(2f, 2f);
}
