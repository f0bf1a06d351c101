/*
 * Answers read-only queries over a group of inventory slots by testing each slot's current stack:
 * whether any slot matches, the total item count of matches, the first matching slot, or every
 * matching slot. The counting helpers pass their test to totalStackSize, the finders to findSlot
 * and the filters to filterSlot, so those three loops decide what a null predicate means. A stack
 * is matched by exact item, by runtime item or block type, or by metaValue(). The optional extra
 * predicate is only consulted after that first test passes.
 */
package app.core

import java.util.function.Predicate
import net.minecraft.block.Block
import net.minecraft.inventory.Slot
import net.minecraft.item.Item
import net.minecraft.item.ItemBlock
import net.minecraft.item.ItemStack

/**
 * Stops at the first slot whose stack holds exactly this item and also passes the predicate, which
 * here is required rather than optional.
 */
fun Iterable<Slot>.containsItem(item: Item, predicate: Predicate<ItemStack>): Boolean {
   for (slot: Slot in this) {
      val stack: ItemStack = slot.stack
      if (stack.getItem() == item && predicate.test(stack))
         return true;
   }
   return false;
}

inline fun <reified I : Item> Iterable<Slot>.hasItemStackType(): Boolean {
   for (item: Slot in this)
      if (item.stack.getItem() is I)
         return true;
   return false;
}

fun Iterable<Slot>.containsItemStack(item: Item): Boolean {
   for (stack: Slot in this)
      if (stack.stack.getItem() == item)
         return true;
   return false;
}

/**
 * True as soon as one stack is not empty; hasFreeSlot below is its mirror and is true once one
 * stack is empty.
 */
fun Iterable<Slot>.hasItemInSlot(): Boolean {
   for (item: Slot in this)
      if (!item.stack.isEmpty())
         return true;
   return false;
}

fun Iterable<Slot>.hasFreeSlot(): Boolean {
   for (item: Slot in this)
      if (item.stack.isEmpty)
         return true;
   return false;
}

/**
 * Example: five slots where two hold stacks and three are empty give 3.
 */
fun Iterable<Slot>.countEmptySlots(): Int {
   var count: Int = 0;
   for (item: Slot in this)
      if (item.stack.isEmpty())
         count++;
   return count;
}

/**
 * Matches only stacks whose item is an ItemBlock whose block is of type B, then adds up their
 * stack sizes instead of counting slots.
 */
inline fun <reified B : Block> Iterable<Slot>.countBlockType(predicate: Predicate<ItemStack>? = null): Int {
   return totalStackSize { stack: ItemStack ->
      val item: Item = stack.getItem();
      item is ItemBlock && item.block is B && (predicate == null || predicate.test(stack))
   }
}

/**
 * The safe cast turns a non-block item into null, which never equals the non-null block, so such
 * stacks add nothing.
 */
fun Iterable<Slot>.countBlock(block: Block, predicate: Predicate<ItemStack>? = null): Int {
   return totalStackSize { stack: ItemStack ->
      val item: Item = stack.getItem();
      (item as? ItemBlock)?.block == block && (predicate == null || predicate.test(stack))
   }
}

inline fun <reified I : Item> Iterable<Slot>.countItemType(predicate: Predicate<ItemStack>? = null): Int {
   return totalStackSize { stack: ItemStack ->
      stack.getItem() is I && (predicate == null || predicate.test(stack))
   }
}

fun Iterable<Slot>.countItem(item: Item, predicate: Predicate<ItemStack>? = null): Int {
   return totalStackSize { stack: ItemStack ->
      stack.getItem() == item && (predicate == null || predicate.test(stack))
   }
}

/**
 * Only metaValue() of the stack's item is compared with meta, so different items that return the
 * same value are all counted.
 */
fun Iterable<Slot>.countItemStack(meta: Int, predicate: Predicate<ItemStack>? = null): Int {
   return totalStackSize { stack: ItemStack ->
      stack.getItem().metaValue() == meta && (predicate == null || predicate.test(stack))
   }
}

// Sums the stack sizes of the slots whose stack passes the predicate; a null predicate counts every slot.
fun Iterable<Slot>.totalStackSize(itemTypePredicate: Predicate<ItemStack>? = null): Int {
   var count: Int = 0;
   for (item: Slot in this) {
      val stack: ItemStack = item.stack;
      // Example: matching stacks of 16 and 5 plus a non-matching stack of 64 give 21.
      count += (if (itemTypePredicate === null || itemTypePredicate.test(stack)) stack.count else 0);
   }
   return count;
}

/**
 * Returns the first slot whose stack is empty, or null when every slot is occupied or there are no
 * slots.
 */
fun <T : Slot> Iterable<T>.findEmptySlot(): T? {
   return findSlot { stack: ItemStack -> stack.isEmpty };
}

inline fun <reified B : Block, T : Slot> Iterable<T>.findBlockType(blockPredicate: Predicate<ItemStack>? = null): T? {
   return findSlot { stack: ItemStack ->
      val item: Item = stack.getItem();
      item is ItemBlock && item.block is B && (blockPredicate == null || blockPredicate.test(stack))
   }
}

fun <T : Slot> Iterable<T>.findBlock(block: Block, blockPredicate: Predicate<ItemStack>? = null): T? {
   return findSlot { stack: ItemStack ->
      val item: Item = stack.getItem();
      (item as? ItemBlock)?.block == block && (blockPredicate == null || blockPredicate.test(stack))
   }
}

inline fun <reified I : Item, T : Slot> Iterable<T>.findItemStackType(itemPredicate: Predicate<ItemStack>? = null): T? {
   return findSlot { stack: ItemStack ->
      stack.getItem() is I && (itemPredicate == null || itemPredicate.test(stack))
   }
}

fun <T : Slot> Iterable<T>.findItem(item: Item, itemPredicate: Predicate<ItemStack>? = null): T? {
   return findSlot { stack: ItemStack ->
      stack.getItem() == item && (itemPredicate == null || itemPredicate.test(stack))
   }
}

fun <T : Slot> Iterable<T>.findItemStack(meta: Int, itemPredicate: Predicate<ItemStack>? = null): T? {
   return findSlot { stack: ItemStack ->
      stack.getItem().metaValue() == meta && (itemPredicate == null || itemPredicate.test(stack))
   }
}

/**
 * Follows iteration order, so the first match wins. A null predicate returns the first slot
 * whatever it holds, and null only when there are no slots.
 */
fun <T : Slot> Iterable<T>.findSlot(itemPredicate: Predicate<ItemStack>? = null): T? {
   for (item: T in this) if (itemPredicate === null || itemPredicate.test(item.stack)) return item;
   return null;
}

inline fun <reified B : Block, T : Slot> Iterable<T>.filterBlockType(blockPredicate: Predicate<ItemStack>? = null): List<T> {
   return filterSlot { stack: ItemStack ->
      val item: Item = stack.getItem();
      item is ItemBlock && item.block is B && (blockPredicate == null || blockPredicate.test(stack))
   }
}

fun <T : Slot> Iterable<T>.filterBlock(block: Block, blockPredicate: Predicate<ItemStack>? = null): List<T> {
   return filterSlot { stack: ItemStack ->
      val item: Item = stack.getItem();
      (item as? ItemBlock)?.block == block && (blockPredicate == null || blockPredicate.test(stack))
   }
}

inline fun <reified I : Item, T : Slot> Iterable<T>.filterItemType(itemPredicate: Predicate<ItemStack>? = null): List<T> {
   return filterSlot { stack: ItemStack ->
      stack.getItem() is I && (itemPredicate == null || itemPredicate.test(stack))
   }
}

fun <T : Slot> Iterable<T>.filterItem(item: Item, itemPredicate: Predicate<ItemStack>? = null): List<T> {
   return filterSlot { stack: ItemStack ->
      stack.getItem() == item && (itemPredicate == null || itemPredicate.test(stack))
   }
}

fun <T : Slot> Iterable<T>.filterItemStack(meta: Int, itemPredicate: Predicate<ItemStack>? = null): List<T> {
   return filterSlot { stack: ItemStack ->
      stack.getItem().metaValue() == meta && (itemPredicate == null || itemPredicate.test(stack))
   }
}

/**
 * Builds a new list in iteration order. A null predicate copies every slot, and no match gives an
 * empty list rather than null.
 */
fun <T : Slot> Iterable<T>.filterSlot(itemPredicate: Predicate<ItemStack>? = null): List<T> {
   val items: MutableList<T> = ArrayList<T>();
   for (item: T in this) if (itemPredicate === null || itemPredicate.test(item.stack)) items.add(item);
   return items;
}
