package app.core

import net.minecraft.client.Minecraft
import net.minecraft.util.text.TextComponentString

/** Writes client lines into the game's chat. */
object ChatHelper {
    /** Replaces the earlier line written with the same [id]. */
    fun logWithId(message: String, id: Int) {
        Minecraft.getMinecraft().ingameGUI?.chatGUI?.printChatMessageWithOptionalDeletion(TextComponentString(message), id)
    }

    fun logEpsilon(message: String) {
        Minecraft.getMinecraft().ingameGUI?.chatGUI?.printChatMessage(TextComponentString(message))
    }
}
