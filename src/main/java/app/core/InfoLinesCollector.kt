package app.core

import net.minecraft.client.Minecraft
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object InfoLinesCollector : (SafeContext) -> Unit {
    override fun invoke(context: SafeContext) {
        HudModule2._arrayList = ArrayList<HudLine>()
        val df = SimpleDateFormat("HH:mm:ss")
        val now = Date()
        val server =
            if (HudModule2.instance.minecraft2.isSingleplayer) "Single Player"
            else HudModule2.instance.minecraft2.currentServerData?.serverIP?.lowercase(Locale.getDefault())
        val ipLine = "IP \u00a7f" + server
        val timeLine = "Time \u00a7f" + df.format(now)
        val durabilityLabel = "Durability "
        val held = HudModule2.instance.minecraft2.player.heldItemMainhand
        val pct = (held.maxDamage.toFloat() - held.itemDamage) / held.maxDamage
        val invertedPct = 1 - pct
        val durability = held.maxDamage - held.itemDamage
        val durabilityColor = ArgbColor.rgb(
            (invertedPct * 255).toInt(),
            (pct * 255).toInt(),
            0
        )
        val speedMode = HudModule2.getSpeed(HudModule2.instance)
        val speedLine = "Speed \u00a7f" + speedMode + HudModule2.getSpeedUnit(HudModule2.instance).getStandardName()
        val playerCount = HudModule2.instance.minecraft2.player.connection.playerInfoMap.toList().size.let { n ->
            "Player" + (if (n > 1) "s" else "") + " \u00a7f$n"
        }
        val pingLine = "Ping \u00a7f" + TpsCalculator.ping
        val fpsLine = "Fps \u00a7f${Minecraft.getDebugFPS()}"
        val tpsLine = "Tps \u00a7f" + String.format("%.2f", TpsCalculator.getTps())

        if (HudModule2.getShowIp(HudModule2.instance)) {
            HudModule2._arrayList.add(HudLine(ipLine))
        }

        if (HudModule2.getShowTime(HudModule2.instance)) {
            HudModule2._arrayList.add(HudLine(timeLine))
        }

        if (HudModule2.getShowDurability(HudModule2.instance) && durability > 0) {
            HudModule2._arrayList.add(
                HudLine(
                    text = durabilityLabel,
                    color = durabilityColor,
                    value = durability
                )
            )
        }

        if (HudModule2.getShowSpeed(HudModule2.instance)) {
            HudModule2._arrayList.add(HudLine(speedLine))
        }

        if (HudModule2.getShowPlayers(HudModule2.instance)) {
            HudModule2._arrayList.add(HudLine(playerCount))
        }

        if (HudModule2.getShowTps(HudModule2.instance)) {
            HudModule2._arrayList.add(HudLine(tpsLine))
        }

        if (HudModule2.getShowFps(HudModule2.instance)) {
            HudModule2._arrayList.add(HudLine(fpsLine))
        }

        if (HudModule2.getShowPing(HudModule2.instance)) {
            HudModule2._arrayList.add(HudLine(pingLine))
        }
    }
}
