/*
 * Sorts block types into the sixteen shulker box colors and a wider interactable set that includes
 * them, converts a block to its item, and reads numeric block ids through a shared cache.
 * getBlockId reads the cache under a lock, computes the id with Block.getIdFromBlock on a miss,
 * then stores it so later calls skip that lookup.
 */
package app.core

import it.unimi.dsi.fastutil.objects.Object2IntOpenHashMap

import net.minecraft.block.Block
import net.minecraft.init.Blocks
import net.minecraft.item.Item

/**
 * One entry per dye color, sixteen in all.
 */
private val shulkerBoxes: Set<Block> = hashSetOf(
    Blocks.WHITE_SHULKER_BOX,
    Blocks.ORANGE_SHULKER_BOX,
    Blocks.MAGENTA_SHULKER_BOX,
    Blocks.LIGHT_BLUE_SHULKER_BOX,
    Blocks.YELLOW_SHULKER_BOX,
    Blocks.LIME_SHULKER_BOX,
    Blocks.PINK_SHULKER_BOX,
    Blocks.GRAY_SHULKER_BOX,
    Blocks.SILVER_SHULKER_BOX,
    Blocks.CYAN_SHULKER_BOX,
    Blocks.PURPLE_SHULKER_BOX,
    Blocks.BLUE_SHULKER_BOX,
    Blocks.BROWN_SHULKER_BOX,
    Blocks.GREEN_SHULKER_BOX,
    Blocks.RED_SHULKER_BOX,
    Blocks.BLACK_SHULKER_BOX
)

private val interactableBlocks: Set<Block> = hashSetOf<Block>(
    Blocks.ENDER_CHEST,
    Blocks.CHEST,
    Blocks.TRAPPED_CHEST,
    Blocks.CRAFTING_TABLE,
    Blocks.ANVIL,
    Blocks.BREWING_STAND,
    Blocks.HOPPER,
    Blocks.DROPPER,
    Blocks.DISPENSER,
    Blocks.TRAPDOOR,
    Blocks.ENCHANTING_TABLE
).apply {
    // The shulker boxes are merged in here so the list above need not repeat all sixteen.
    addAll(shulkerBoxes)
}

/**
 * 将方块转为物品
 * @return 物品
 */
@Suppress("NOTHING_TO_INLINE")
inline fun Block.toItem(): Item = Item.getItemFromBlock(this)

// 方块ID缓存，未命中时返回 -1
private val blockIdCache = Object2IntOpenHashMap<Block>().apply {
    // A return of -1 marks a miss, so getInt needs no separate containsKey check.
    defaultReturnValue(-1)
}

/**
 * 获取方块ID，使用缓存
 */
fun Block.getBlockId(): Int {
    // Reads take the same lock as writes, so a rehash cannot give a wrong id; any exception is
    // treated as a cache miss.
    var id = runCatching {
        synchronized(blockIdCache) { blockIdCache.getInt(this) }
    }.getOrElse { -1 }

    if (id == -1) {
        id = Block.getIdFromBlock(this)
        synchronized(blockIdCache) {
            blockIdCache[this] = id
        }
    }
    return id
}
