package app.core

import net.minecraft.util.EnumHand

@Suppress("SENSELESS_COMPARISON", "NOTHING_TO_INLINE")
internal object HandItems {
    /**
     * Exhaustive over EnumHand, so each hand always gets a handler.
     */
    fun selectByHand(hand: EnumHand): PauseScheduler = when (hand) {
        EnumHand.MAIN_HAND -> {
            DefaultHandler
        }
        EnumHand.OFF_HAND -> {
            FallbackHandler
        }
    }
}
