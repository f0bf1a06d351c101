/*
 * Builds one frame of HUD text. It writes a coordinates string to HudInfoModule.coordsText and
 * replaces HudInfoModule.lines with a fresh list of HudLine entries. Each entry is added only when
 * its HudInfoModule toggle is on, and the order of the adds below sets the order
 * HudOverlayRenderer draws them in. It reads the player, held item, connection and TpsCalculator
 * directly, so a player and its connection must exist when it is called.
 */
package app.core

import com.mojang.realmsclient.gui.ChatFormatting
import net.minecraft.client.Minecraft
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object HudInfoGatherer: (SafeContext) -> Unit {
    override fun invoke(runSafe: SafeContext) {
        val isNether = HudInfoModule.instance.minecraft2!!.player!!.dimension == -1
        val fPosX = String.format("%.1f", HudInfoModule.instance.minecraft2!!.player!!.posX)
        val fPosY = String.format("%.1f", HudInfoModule.instance.minecraft2!!.player!!.posY)
        val fPosZ = String.format("%.1f", HudInfoModule.instance.minecraft2!!.player!!.posZ)
        // In the Nether positions are scaled by 8 to give the matching overworld spot, elsewhere
        // by 0.125, so an overworld X of 800 shows 100.0 in brackets; Y is never scaled.
        val netherMultiplier = if (isNether) 8.0f else 0.125f
        val fNetherPosX = String.format("%.1f", HudInfoModule.instance.minecraft2!!.player!!.posX * netherMultiplier.toDouble())
        val fNetherPosZ = String.format("%.1f", HudInfoModule.instance.minecraft2!!.player!!.posZ * netherMultiplier.toDouble())
        val overworldCoords = "$fPosX, $fPosY, $fPosZ"
        val netherCoords = "$fNetherPosX, $fPosY, $fNetherPosZ"
        HudInfoModule.coordsText = "${ChatFormatting.RESET}XYZ ${ChatFormatting.WHITE}$overworldCoords" + if (HudInfoModule.isNetherCoordsShown(HudInfoModule.instance)) "${ChatFormatting.RESET} [${ChatFormatting.WHITE}$netherCoords${ChatFormatting.RESET}]" else ""
        // A new list is made on each call, so entries from the previous call never carry over.
        HudInfoModule.lines = ArrayList()
        val format = SimpleDateFormat("HH:mm:ss")
        val date = Date()
        // When not in single player and getCurrentServerData() returns null, the safe calls give
        // null and the IP line shows the text null.
        val serverString = if (HudInfoModule.instance.minecraft2!!.isSingleplayer) "Single Player" else HudInfoModule.instance.minecraft2!!.getCurrentServerData()?.serverIP?.lowercase(Locale.getDefault())
        val infoTextIp = "IP ${ChatFormatting.WHITE}$serverString"
        val infoTextTime = "Time ${ChatFormatting.WHITE}${format.format(date)}"
        val durabilityText = "Durability "
        val itemStack = HudInfoModule.instance.minecraft2!!.player!!.heldItemMainhand
        // percent is the fraction left. With maxDamage 100 and itemDamage 25, percent is 0.75 and
        // durability is 100 - 25 = 75. With maxDamage 0, durability is not positive and the line
        // is skipped.
        val percent = (itemStack.maxDamage.toFloat() - itemStack.itemDamage) / itemStack.maxDamage
        // percentR is the used fraction and drives red while percent drives green, so percent 0.75
        // gives rgb(63, 191, 0), shifting from green to red as the item wears.
        val percentR = 1 - percent
        val durability = itemStack.maxDamage - itemStack.itemDamage
        val color = ArgbColor.rgb((percentR * 255).toInt(), (percent * 255).toInt(), 0)
        val infoTextSpeed = "Speed ${ChatFormatting.WHITE}${HudInfoModule.getSpeed(HudInfoModule.instance)}" + HudInfoModule.getSpeedUnit(HudInfoModule.instance)!!.getStandardName()
        val playerCount = HudInfoModule.instance.minecraft2!!.player!!.connection!!.getPlayerInfoMap()!!.toList().size
        // Only counts above one take the plural, so 0 and 1 both read Player.
        val infoTextPlayers = "Player${if (playerCount > 1) "s" else ""} ${ChatFormatting.WHITE}$playerCount"
        val infoTextPing = "Ping ${ChatFormatting.WHITE}${TpsCalculator.ping}"
        val infoTextFps = "Fps ${ChatFormatting.WHITE}${Minecraft.getDebugFPS()}"
        val infoTextTps = "Tps ${ChatFormatting.WHITE}${String.format("%.2f", TpsCalculator.getTps())}"
        if (HudInfoModule.getShowIp(HudInfoModule.instance)) {
            HudInfoModule.lines!!.add(HudLine(infoTextIp))
        }
        if (HudInfoModule.getShowTime(HudInfoModule.instance)) {
            HudInfoModule.lines!!.add(HudLine(infoTextTime))
        }
        if (HudInfoModule.getShowDurability(HudInfoModule.instance) && durability > 0) {
            // This entry keeps the label, colour and number apart so the renderer can draw the
            // number in its own colour after the label.
            HudInfoModule.lines!!.add(HudLine(durabilityText, ArgbColor.box(color), durability))
        }
        if (HudInfoModule.getShowSpeed(HudInfoModule.instance)) {
            HudInfoModule.lines!!.add(HudLine(infoTextSpeed))
        }
        if (HudInfoModule.getShowPlayers(HudInfoModule.instance)) {
            HudInfoModule.lines!!.add(HudLine(infoTextPlayers))
        }
        if (HudInfoModule.getShowTps(HudInfoModule.instance)) {
            HudInfoModule.lines!!.add(HudLine(infoTextTps))
        }
        if (HudInfoModule.getShowFps(HudInfoModule.instance)) {
            HudInfoModule.lines!!.add(HudLine(infoTextFps))
        }
        if (HudInfoModule.getShowPing(HudInfoModule.instance)) {
            HudInfoModule.lines!!.add(HudLine(infoTextPing))
        }
    }
}
