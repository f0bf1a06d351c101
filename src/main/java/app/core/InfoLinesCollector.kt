/*
 * Replaces HudInfoModule.infoLines with a fresh list of status lines for HudRenderAction to draw.
 * The lines show the server, the clock time, the held item's durability, movement speed, player
 * count, TPS, FPS and ping. Every string is built on each call, and only the enabled entries are
 * appended, in a fixed order. The new ArrayList is assigned before anything else, so lines from
 * the previous call never carry over.
 */
package app.core

import net.minecraft.client.Minecraft
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object InfoLinesCollector : (SafeContext) -> Unit {
    override fun invoke(context: SafeContext) {
        HudInfoModule.infoLines = ArrayList<HudLine>()
        val df = SimpleDateFormat("HH:mm:ss")
        val now = Date()
        // In multiplayer the server address is lower-cased with the default locale.
        val server =
            if (HudInfoModule.instance.minecraft2.isSingleplayer) "Single Player"
            else HudInfoModule.instance.minecraft2.currentServerData?.serverIP?.lowercase(Locale.getDefault())
        val ipLine = "IP \u00a7f" + server
        val timeLine = "Time \u00a7f" + df.format(now)
        val durabilityLabel = "Durability "
        val held = HudInfoModule.instance.minecraft2.player.heldItemMainhand
        // pct is the fraction of durability left. With maxDamage 100 and damage 25 it is 0.75,
        // giving the colour rgb(63, 191, 0), which shifts from red to green as durability rises.
        val pct = (held.maxDamage.toFloat() - held.itemDamage) / held.maxDamage
        val invertedPct = 1 - pct
        val durability = held.maxDamage - held.itemDamage
        val durabilityColor = ArgbColor.rgb(
            (invertedPct * 255).toInt(),
            (pct * 255).toInt(),
            0
        )
        val speedMode = HudInfoModule.getSpeed(HudInfoModule.instance)
        val speedLine = "Speed \u00a7f" + speedMode + HudInfoModule.getSpeedUnit(HudInfoModule.instance).getStandardName()
        // Pluralised only above one: 1 gives "Player 1" and 3 gives "Players 3".
        val playerCount = HudInfoModule.instance.minecraft2.player.connection.playerInfoMap.toList().size.let { n ->
            "Player" + (if (n > 1) "s" else "") + " \u00a7f$n"
        }
        val pingLine = "Ping \u00a7f" + TpsCalculator.ping
        val fpsLine = "Fps \u00a7f${Minecraft.getDebugFPS()}"
        // TPS is shown with two decimals, for example "Tps 19.98".
        val tpsLine = "Tps \u00a7f" + String.format("%.2f", TpsCalculator.getTps())

        if (HudInfoModule.getShowIp(HudInfoModule.instance)) {
            HudInfoModule.infoLines.add(HudLine(ipLine))
        }

        if (HudInfoModule.getShowTime(HudInfoModule.instance)) {
            HudInfoModule.infoLines.add(HudLine(timeLine))
        }

        // The durability > 0 check hides the line for items whose max damage is zero, where pct
        // would be meaningless.
        if (HudInfoModule.getShowDurability(HudInfoModule.instance) && durability > 0) {
            HudInfoModule.infoLines.add(
                HudLine(
                    text = durabilityLabel,
                    color = durabilityColor,
                    value = durability
                )
            )
        }

        if (HudInfoModule.getShowSpeed(HudInfoModule.instance)) {
            HudInfoModule.infoLines.add(HudLine(speedLine))
        }

        if (HudInfoModule.getShowPlayers(HudInfoModule.instance)) {
            HudInfoModule.infoLines.add(HudLine(playerCount))
        }

        if (HudInfoModule.getShowTps(HudInfoModule.instance)) {
            HudInfoModule.infoLines.add(HudLine(tpsLine))
        }

        if (HudInfoModule.getShowFps(HudInfoModule.instance)) {
            HudInfoModule.infoLines.add(HudLine(fpsLine))
        }

        if (HudInfoModule.getShowPing(HudInfoModule.instance)) {
            HudInfoModule.infoLines.add(HudLine(pingLine))
        }
    }
}
