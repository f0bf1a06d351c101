/*
 * Counts a player as a teammate only while this module is enabled and a local player is present on
 * the same team.
 */
package app.core

import net.minecraft.entity.player.EntityPlayer

object TeamUtil : Module("Teams", category = ModuleCategory.Combat, description = "Treats players on your scoreboard team as teammates") {
    fun isTeammate(player: EntityPlayer) = isEnabled && mc.player?.isOnSameTeam(player) == true
}
