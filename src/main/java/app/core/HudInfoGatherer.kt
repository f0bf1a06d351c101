package app.core

import com.mojang.realmsclient.gui.ChatFormatting
import net.minecraft.client.Minecraft
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object HudInfoGatherer: (SafeContext) -> Unit {
    override fun invoke(runSafe: SafeContext) {
        val isNether = HudModule2.instance.minecraft2!!.player!!.dimension == -1
        val fPosX = String.format("%.1f", HudModule2.instance.minecraft2!!.player!!.posX)
        val fPosY = String.format("%.1f", HudModule2.instance.minecraft2!!.player!!.posY)
        val fPosZ = String.format("%.1f", HudModule2.instance.minecraft2!!.player!!.posZ)
        val netherMultiplier = if (isNether) 8.0f else 0.125f
        val fNetherPosX = String.format("%.1f", HudModule2.instance.minecraft2!!.player!!.posX * netherMultiplier.toDouble())
        val fNetherPosZ = String.format("%.1f", HudModule2.instance.minecraft2!!.player!!.posZ * netherMultiplier.toDouble())
        val overworldCoords = "$fPosX, $fPosY, $fPosZ"
        val netherCoords = "$fNetherPosX, $fPosY, $fNetherPosZ"
        HudModule2.coordsText = "${ChatFormatting.RESET}XYZ ${ChatFormatting.WHITE}$overworldCoords" + if (HudModule2.isNetherCoordsShown(HudModule2.instance)) "${ChatFormatting.RESET} [${ChatFormatting.WHITE}$netherCoords${ChatFormatting.RESET}]" else ""
        // A new list is built on every call, and the order of the adds below is the display order.
        HudModule2.lines = ArrayList()
        val format = SimpleDateFormat("HH:mm:ss")
        val date = Date()
        val serverString = if (HudModule2.instance.minecraft2!!.isSingleplayer) "Single Player" else HudModule2.instance.minecraft2!!.getCurrentServerData()?.serverIP?.lowercase(Locale.getDefault())
        val infoTextIp = "IP ${ChatFormatting.WHITE}$serverString"
        val infoTextTime = "Time ${ChatFormatting.WHITE}${format.format(date)}"
        val durabilityText = "Durability "
        val itemStack = HudModule2.instance.minecraft2!!.player!!.heldItemMainhand
        // percent is the fraction left. With maxDamage 100 and itemDamage 25, percent is 0.75 and
        // durability is 100 - 25 = 75. With maxDamage 0, durability is not positive and the line
        // is skipped.
        val percent = (itemStack.maxDamage.toFloat() - itemStack.itemDamage) / itemStack.maxDamage
        val percentR = 1 - percent
        val durability = itemStack.maxDamage - itemStack.itemDamage
        // Shifts from green toward red with wear, e.g. 0.75 left gives rgb(63, 191, 0).
        val color = ArgbColor.rgb((percentR * 255).toInt(), (percent * 255).toInt(), 0)
        val infoTextSpeed = "Speed ${ChatFormatting.WHITE}${HudModule2.getSpeed(HudModule2.instance)}" + HudModule2.getSpeedUnit(HudModule2.instance)!!.getStandardName()
        val playerCount = HudModule2.instance.minecraft2!!.player!!.connection!!.getPlayerInfoMap()!!.toList().size
        // The plural "s" is used only for more than one entry.
        val infoTextPlayers = "Player${if (playerCount > 1) "s" else ""} ${ChatFormatting.WHITE}$playerCount"
        val infoTextPing = "Ping ${ChatFormatting.WHITE}${TpsCalculator.ping}"
        val infoTextFps = "Fps ${ChatFormatting.WHITE}${Minecraft.getDebugFPS()}"
        // TPS is shown with two decimals.
        val infoTextTps = "Tps ${ChatFormatting.WHITE}${String.format("%.2f", TpsCalculator.getTps())}"
        if (HudModule2.getShowIp(HudModule2.instance)) {
            HudModule2.lines!!.add(HudLine(infoTextIp))
        }
        if (HudModule2.getShowTime(HudModule2.instance)) {
            HudModule2.lines!!.add(HudLine(infoTextTime))
        }
        // Durability is added only when the computed value is positive.
        if (HudModule2.getShowDurability(HudModule2.instance) && durability > 0) {
            HudModule2.lines!!.add(HudLine(durabilityText, ArgbColor.box(color), durability))
        }
        if (HudModule2.getShowSpeed(HudModule2.instance)) {
            HudModule2.lines!!.add(HudLine(infoTextSpeed))
        }
        if (HudModule2.getShowPlayers(HudModule2.instance)) {
            HudModule2.lines!!.add(HudLine(infoTextPlayers))
        }
        if (HudModule2.getShowTps(HudModule2.instance)) {
            HudModule2.lines!!.add(HudLine(infoTextTps))
        }
        if (HudModule2.getShowFps(HudModule2.instance)) {
            HudModule2.lines!!.add(HudLine(infoTextFps))
        }
        if (HudModule2.getShowPing(HudModule2.instance)) {
            HudModule2.lines!!.add(HudLine(infoTextPing))
        }
    }
}
