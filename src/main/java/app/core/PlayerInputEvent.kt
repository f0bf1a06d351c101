/*
 * A client event that pairs a player with that player's movement input object.
 */
package app.core

import net.minecraft.entity.player.EntityPlayer
import net.minecraft.util.MovementInput

class PlayerInputEvent(
    val player: EntityPlayer,
    val movementInput: MovementInput
) : ClientEvent()
