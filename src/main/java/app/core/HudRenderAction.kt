package app.core

import com.mojang.realmsclient.gui.ChatFormatting
import net.minecraft.client.resources.I18n
import net.minecraft.potion.Potion
import kotlin.math.abs

object HudRenderAction : (UpdatableState) -> Unit {
    override fun invoke(state: UpdatableState) {
        runCatching {
            val sr = ScaleTracker.instance.scaledResolution
            val decided = ArgbColor.withBlue(DefaultGuiTheme.backgroundColor.argb, 255)
            val x = +2f
            var y = sr.scaledHeight - GameFontRenderer.getFontHeight() - HudModule2.getBottomOffset(HudModule2.instance) - 2f
            if (HudModule2.getShowHeader(HudModule2.instance)) {
                (state as AsyncRenderState).elements().add(
                    TextLabel(
                        text = HudModule2.getHeaderText(), x = x, y = y, color = decided, scale = 1f, shadow = true,
                        font = GameFontRenderer
                    )
                )
                y -= 10f
            }
            if (HudModule2.getShowWatermark(HudModule2.instance)) {
                (state as AsyncRenderState).elements().add(
                    TextLabel(
                        text = "\u00a7f" + HudModule2.getWatermarkName(HudModule2.instance) + "\u00a7r [\u00a7f" + HudModule2.getWatermarkTag(HudModule2.instance) + "\u00a7r]",
                        x = x, y = y, color = decided, scale = 1f, shadow = true, font = GameFontRenderer
                    )
                )
            }
            if (HudModule2.getShowArmor(HudModule2.instance)) {
                HudModule2.renderArmor(HudModule2.instance, state, sr, decided)
            }
            // height taken by the potion lines, used to place the info list in the same corner
            var potionHeight = 0
            var effectLine = 0
            if (HudModule2.getShowPotions(HudModule2.instance)) {
                for (pot in HudModule2.instance.minecraft2.player.activePotionEffects.toList()) {
                    val potionText = I18n.format(pot.potion.name).toString()
                    val level = (pot.amplifier + 1).toInt()
                    val color = pot.potion.liquidColor or (255 shl 24)
                    val text = "$potionText $level" + ChatFormatting.WHITE + " ${Potion.getPotionDurationString(pot, 1f)}"
                    val startX =
                        if (HudModule2.getPotionCorner(HudModule2.instance) == Corner.BotRight || HudModule2.getPotionCorner(HudModule2.instance) == Corner.BotLeft) 1 else 0
                    val tx = HudModule2.getTextX(HudModule2.instance, text, sr, HudModule2.getPotionCorner(HudModule2.instance))
                    val ty = HudModule2.getStartY(HudModule2.instance, sr, HudModule2.getPotionCorner(HudModule2.instance))
                    // bottom corners stack upwards, top corners downwards
                    val yOff =
                        if (startX != 0) effectLine * -10 - HudModule2.getBottomOffset(
                            HudModule2.instance
                        )
                        else effectLine * 10f
                    (state as AsyncRenderState).elements().add(
                        TextLabel(
                            text = text,
                            x = tx, y = ty + yOff,
                            // ARGB to RGBA
                            color = ArgbColor((color and 0xffffff) shl 8 or (color shr 24 and 0xff)),
                            scale = 1f,
                            shadow = true,
                            font = GameFontRenderer,
                        )
                    )
                    effectLine++
                    potionHeight = abs(yOff).toInt() + 10
                }
            }
            if (HudModule2.getShowInfoList(HudModule2.instance)) {
                val x0 = 0f
                var y0 = 1f
                val startX = HudModule2.getInfoListCorner(HudModule2.instance) == HudModule2.getPotionCorner(HudModule2.instance)
                if (HudModule2.getInfoListCorner(HudModule2.instance) == Corner.BotRight || HudModule2.getInfoListCorner(HudModule2.instance) == Corner.BotLeft)
                    y0 = HudModule2.getStartY(HudModule2.instance, sr, HudModule2.getInfoListCorner(HudModule2.instance)) - (if (startX) (if (potionHeight == 0) HudModule2.getBottomOffset(
                        HudModule2.instance
                    ) else potionHeight) else HudModule2.getBottomOffset(HudModule2.instance)).toFloat()
                else if (startX)
                    y0 += potionHeight

                val badge = HudModule2.getInfoListCorner(HudModule2.instance) == Corner.BotRight || HudModule2.getInfoListCorner(HudModule2.instance) == Corner.TopRight
                for (list in HudModule2._arrayList) {
                    val tx = HudModule2.getTextX(HudModule2.instance, list.text, sr, HudModule2.getInfoListCorner(HudModule2.instance))
                    if (list.color != null) {
                        (state as AsyncRenderState).elements().add(
                            TextLabel(
                                text = list.text,
                                x = tx - if (badge) GameFontRenderer.getStringWidth("" + list.value) else 0f,
                                y = y0, color = decided, scale = 1f, shadow = true, font = GameFontRenderer
                            )
                        )
                        (state as AsyncRenderState).elements().add(
                            TextLabel(
                                text = "${list.value}",
                                x = tx + GameFontRenderer.getStringWidth(list.text) - if (badge) GameFontRenderer.getStringWidth("" + list.value) else 0f,
                                y = y0, color = list.color, scale = 1f, shadow = true, font = GameFontRenderer
                            )
                        )
                    } else {
                        (state as AsyncRenderState).elements().add(
                            TextLabel(
                                text = list.text, x = tx, y = y0, color = decided, scale = 1f, shadow = true,
                                font = GameFontRenderer
                            )
                        )
                    }
                    if (HudModule2.getInfoListCorner(HudModule2.instance) == Corner.BotRight || HudModule2.getInfoListCorner(HudModule2.instance) == Corner.BotLeft) y0 -= 5 + 6
                    else y0 += 5 + 6
                }
            }
        }
    }
}
