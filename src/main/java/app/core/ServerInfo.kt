/*
 * Properties describing the current session, recomputed on every read.
 */
package app.core

import net.minecraft.client.Minecraft
import net.minecraft.client.entity.EntityPlayerSP

object ServerInfo {
    private val minecraft: Minecraft = Minecraft.getMinecraft()
    val serverAddress: String
        get() {
            // The integrated server is checked first, so singleplayer never reports an IP, and
            // missing server data reads as the main menu.
            if (minecraft.isIntegratedServerRunning) {
                return "Singleplayer"
            }
            val serverData = minecraft.currentServerData
            return serverData?.serverIP ?: "Main Menu"
        }
    val ping: Int
        get() {
            // Returns -1 when there is no player and 1 when the connection or player info is
            // missing.
            val playerSP = minecraft.player ?: return -1
            val connection = minecraft.connection ?: return 1
            val info = connection.getPlayerInfo(playerSP.uniqueID) ?: return 1
            return info.responseTime
        }

    val dimensionName: String
        get() {
            val playerSP: EntityPlayerSP? = minecraft.player
            // A null player falls through to "No Dimension".
            return when (playerSP?.dimension) {
                -1 -> "Nether"
                0 -> "Overworld"
                1 -> "End"
                else -> "No Dimension"
            }
        }
}
