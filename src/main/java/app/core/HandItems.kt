/*
 * Maps each of the two EnumHand values to its handler object; the when covers both, so it needs no
 * else branch.
 */
package app.core

import net.minecraft.util.EnumHand

@Suppress("SENSELESS_COMPARISON", "NOTHING_TO_INLINE")
internal object HandItems {
    fun selectByHand(hand: EnumHand): HandHandler = when (hand) {
        EnumHand.MAIN_HAND -> {
            MainHandHandler
        }
        EnumHand.OFF_HAND -> {
            OffHandHandler
        }
    }
}
