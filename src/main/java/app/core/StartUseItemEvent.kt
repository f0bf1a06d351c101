/*
 * A hand event marking the start of item use with the given hand.
 */
package app.core

import net.minecraft.util.EnumHand

class StartUseItemEvent(hand: EnumHand) : HandEvent(hand)
