/*
 * Base for interaction events that record which hand was used.
 */
package app.core

import net.minecraft.util.EnumHand

sealed class HandEvent(val hand: EnumHand) : InteractionBase()
