/*
 * Finds hotbar slots by item, sums item counts and changes the selected slot. findBlockSlot,
 * findPickaxeSlot and findSwordSlot return the held slot when its item is already of that kind,
 * else the first hotbar index 0..8 that matches, else -1. The switch methods do nothing for -1 or
 * for the current slot, so a find result can be passed straight in. Both minecraft2 and
 * Minecraft.getMinecraft() are used to reach the player.
 */
package app.core

import net.minecraft.block.Block
import net.minecraft.client.Minecraft
import net.minecraft.init.Blocks
import net.minecraft.item.Item
import net.minecraft.item.ItemBlock
import net.minecraft.item.ItemPickaxe
import net.minecraft.item.ItemStack
import net.minecraft.item.ItemSword
import net.minecraft.network.play.client.CPacketHeldItemChange

object InventoryHelper : GameAccess {
    val chestBlocks: List<Block> = listOf(
        Blocks.ENDER_CHEST, 
        Blocks.CHEST, 
        Blocks.TRAPPED_CHEST, 
        Blocks.CRAFTING_TABLE, 
        Blocks.ANVIL, 
        Blocks.BREWING_STAND, 
        Blocks.HOPPER, 
        Blocks.DROPPER, 
        Blocks.DISPENSER, 
        Blocks.TRAPDOOR
    )

    val shulkerBoxes: List<Block> = listOf(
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

    /**
     * Example: holding a sword in slot 4 with blocks in slots 2 and 6 returns 2, while holding a
     * block in slot 6 returns 6 without scanning.
     */
    fun findBlockSlot(): Int {
        var slot = -1
        if (minecraft2.player.heldItemMainhand.item is ItemBlock) {
            slot = minecraft2.player.inventory.currentItem
        }
        if (slot != -1) {
            return slot
        }
        // Slots are scanned in ascending order, so the lowest matching index wins.
        for (i in 0..8) {
            if (Minecraft.getMinecraft().player.inventory.getStackInSlot(i).item is ItemBlock) {
                return i
            }
        }
        return slot
    }

    /**
     * Every stack in mainInventory whose item equals the argument adds its count, so stacks of 64
     * and 10 give 74.
     */
    fun countItem(item: Item): Int {
        var count = 0
        for (itemstack in Minecraft.getMinecraft().player.inventory.mainInventory) {
            if (isItemStack(item, itemstack)) {
                count += getStackCount(itemstack)
            }
        }
        // The offhand is outside mainInventory, and a match there adds its stack size.
        if (Minecraft.getMinecraft().player.heldItemOffhand.item == item) {
            count += getStackCount(Minecraft.getMinecraft().player.heldItemOffhand)
        }
        return count
    }

    fun findPickaxeSlot(): Int {
        var slot = -1
        if (minecraft2.player.heldItemMainhand.item is ItemPickaxe) {
            slot = minecraft2.player.inventory.currentItem
        }
        if (slot != -1) {
            return slot
        }
        for (i in 0..8) {
            if (Minecraft.getMinecraft().player.inventory.getStackInSlot(i).item is ItemPickaxe) {
                return i
            }
        }
        return slot
    }

    fun findSwordSlot(): Int {
        var slot = -1
        if (minecraft2.player.heldItemMainhand.item is ItemSword) {
            slot = minecraft2.player.inventory.currentItem
        }
        if (slot != -1) {
            return slot
        }
        for (i in 0..8) {
            if (Minecraft.getMinecraft().player.inventory.getStackInSlot(i).item is ItemSword) {
                return i
            }
        }
        return slot
    }

    /**
     * The block is turned into its item, and the search matches that exact item rather than a kind
     * of item.
     */
    fun findSlotForBlock(block: Block?): Int {
        return findItemSlot(Item.getItemFromBlock(block))
    }

    /**
     * Compares items by equality and does not check the held slot first, though a held match in
     * the hotbar is still found by the scan.
     */
    fun findItemSlot(item: Item): Int {
        for (i in 0..8) {
            if (minecraft2.player.inventory.getStackInSlot(i).item == item) {
                return i
            }
        }
        return -1
    }

    /**
     * Sends CPacketHeldItemChange itself and then sets the local currentItem, so the server hears
     * of the change before the client state moves.
     */
    fun switchSlotByPacket(slot: Int) {
        if (minecraft2.player.inventory.currentItem != slot && slot != -1) {
            minecraft2.player.connection.sendPacket(CPacketHeldItemChange(slot))
            minecraft2.player.inventory.currentItem = slot
            minecraft2.playerController.updateController()
        }
    }

    /**
     * Only the local currentItem is changed here, and telling the server is left to
     * syncCurrentPlayItem.
     */
    fun switchSlot(slot: Int) {
        if (minecraft2.player.inventory.currentItem != slot && slot != -1) {
            minecraft2.player.inventory.currentItem = slot
            minecraft2.playerController.syncCurrentPlayItem()
        }
    }

    private fun isItemStack(item: Item, itemStack: ItemStack): Boolean {
        return itemStack.item == item
    }

    private fun getStackCount(obj: ItemStack): Int {
        return obj.count
    }
}
