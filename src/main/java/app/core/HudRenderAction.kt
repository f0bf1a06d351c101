/*
 * Builds one frame of HUD text labels and appends them to the state's element list. The header and
 * watermark stack upward from the bottom-left, and armor drawing is handed to
 * HudInfoModule.renderArmor. Active potion effects are stacked in their configured corner. The
 * info lines, which InfoLinesCollector rebuilds, are then placed in their own corner and pushed
 * past the potion block when both share that corner. Everything runs inside runCatching, so an
 * exception stops the remaining labels for that frame while keeping those already added.
 */
package app.core

import com.mojang.realmsclient.gui.ChatFormatting
import net.minecraft.client.resources.I18n
import net.minecraft.potion.Potion
import kotlin.math.abs

object HudRenderAction : (UpdatableState) -> Unit {
    override fun invoke(state: UpdatableState) {
        runCatching {
            val sr = ScaleTracker.instance.scaledResolution
            // decided is the one shared label colour, taken from the theme accent through
            // ArgbColor.withBlue; the info-list values use their own colour instead.
            val decided = ArgbColor.withBlue(DefaultGuiTheme.accentColor.argb, 255)
            val x = +2f
            // The first label sits one font height, the bottom offset and 2 more above the screen
            // bottom: with height 270, font 9 and offset 0 it is 259.
            var y = sr.scaledHeight - GameFontRenderer.getFontHeight() - HudInfoModule.getBottomOffset(HudInfoModule.instance) - 2f
            if (HudInfoModule.getShowHeader(HudInfoModule.instance)) {
                state.elements().add(
                    TextLabel(
                        text = HudInfoModule.getHeaderText(), x = x, y = y, color = decided, scale = 1f, shadow = true,
                        font = GameFontRenderer
                    )
                )
                // The header takes the lowest line, so the watermark moves one 10-pixel line up
                // instead of overlapping it.
                y -= 10f
            }
            if (HudInfoModule.getShowWatermark(HudInfoModule.instance)) {
                // Uses § codes: the name is white, §r resets to the label colour for the brackets,
                // and the tag inside them is white.
                state.elements().add(
                    TextLabel(
                        text = "\u00a7f" + HudInfoModule.getWatermarkName(HudInfoModule.instance) + "\u00a7r [\u00a7f" + HudInfoModule.getWatermarkTag(HudInfoModule.instance) + "\u00a7r]",
                        x = x, y = y, color = decided, scale = 1f, shadow = true, font = GameFontRenderer
                    )
                )
            }
            if (HudInfoModule.getShowArmor(HudInfoModule.instance)) {
                HudInfoModule.renderArmor(HudInfoModule.instance, state, sr, decided)
            }
            // height taken by the potion lines, used to place the info list in the same corner
            var potionHeight = 0
            // Counts the potion lines drawn so far; it sets each line's vertical offset.
            var effectLine = 0
            if (HudInfoModule.getShowPotions(HudInfoModule.instance)) {
                // toList() iterates over a new list rather than the player's live effect
                // collection.
                for (pot in HudInfoModule.instance.minecraft2.player.activePotionEffects.toList()) {
                    val potionText = I18n.format(pot.potion.name).toString()
                    // The amplifier starts at zero, so amplifier 1 is shown as level 2.
                    val level = (pot.amplifier + 1).toInt()
                    // Forces the alpha byte to 255 so the liquid colour is fully opaque.
                    val color = pot.potion.liquidColor or (255 shl 24)
                    val text = "$potionText $level" + ChatFormatting.WHITE + " ${Potion.getPotionDurationString(pot, 1f)}"
                    // Despite its name, startX is only a flag: 1 for the bottom corners and 0 for
                    // the top ones.
                    val startX =
                        if (HudInfoModule.getPotionCorner(HudInfoModule.instance) == Corner.BotRight || HudInfoModule.getPotionCorner(HudInfoModule.instance) == Corner.BotLeft) 1 else 0
                    val tx = HudInfoModule.getTextX(HudInfoModule.instance, text, sr, HudInfoModule.getPotionCorner(HudInfoModule.instance))
                    val ty = HudInfoModule.getStartY(HudInfoModule.instance, sr, HudInfoModule.getPotionCorner(HudInfoModule.instance))
                    // bottom corners stack upwards, top corners downwards
                    val yOff =
                        if (startX != 0) effectLine * -10 - HudInfoModule.getBottomOffset(
                            HudInfoModule.instance
                        )
                        else effectLine * 10f
                    // For example, opaque ARGB 0xFF336699 becomes 0x336699FF.
                    state.elements().add(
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
                    // After the loop, potionHeight covers the whole block: three bottom lines with
                    // offset 0 give a last yOff of -20 and a height of 30.
                    effectLine++
                    potionHeight = abs(yOff).toInt() + 10
                }
            }
            if (HudInfoModule.getShowInfoList(HudInfoModule.instance)) {
                // In a top corner the list starts at y 1. In a bottom corner it starts at
                // getStartY.
                var y0 = 1f
                // Here startX means the info list shares the potion corner.
                val startX = HudInfoModule.getInfoListCorner(HudInfoModule.instance) == HudInfoModule.getPotionCorner(HudInfoModule.instance)
                if (HudInfoModule.getInfoListCorner(HudInfoModule.instance) == Corner.BotRight || HudInfoModule.getInfoListCorner(HudInfoModule.instance) == Corner.BotLeft)
                    // In a bottom corner shared with potions, the list starts above the potion
                    // block, using potionHeight, or the bottom offset when no effects were drawn.
                    // In any other bottom corner only the bottom offset is subtracted.
                    y0 = HudInfoModule.getStartY(HudInfoModule.instance, sr, HudInfoModule.getInfoListCorner(HudInfoModule.instance)) - (if (startX) (if (potionHeight == 0) HudInfoModule.getBottomOffset(
                        HudInfoModule.instance
                    ) else potionHeight) else HudInfoModule.getBottomOffset(HudInfoModule.instance)).toFloat()
                else if (startX)
                    // In a shared top corner the list starts below the potion lines.
                    y0 += potionHeight

                // tx is measured from the label text only. In right corners the label and its
                // value are therefore shifted left by the value's width, so the number ends where
                // a right-aligned line would.
                val badge = HudInfoModule.getInfoListCorner(HudInfoModule.instance) == Corner.BotRight || HudInfoModule.getInfoListCorner(HudInfoModule.instance) == Corner.TopRight
                // Reads whatever list InfoLinesCollector last assigned.
                for (list in HudInfoModule.infoLines) {
                    val tx = HudInfoModule.getTextX(HudInfoModule.instance, list.text, sr, HudInfoModule.getInfoListCorner(HudInfoModule.instance))
                    if (list.color != null) {
                        state.elements().add(
                            TextLabel(
                                text = list.text,
                                x = tx - if (badge) GameFontRenderer.getStringWidth("" + list.value) else 0f,
                                y = y0, color = decided, scale = 1f, shadow = true, font = GameFontRenderer
                            )
                        )
                        // The value is drawn directly after the label text, in the line's own
                        // colour.
                        state.elements().add(
                            TextLabel(
                                text = "${list.value}",
                                x = tx + GameFontRenderer.getStringWidth(list.text) - if (badge) GameFontRenderer.getStringWidth("" + list.value) else 0f,
                                y = y0, color = list.color, scale = 1f, shadow = true, font = GameFontRenderer
                            )
                        )
                    } else {
                        state.elements().add(
                            TextLabel(
                                text = list.text, x = tx, y = y0, color = decided, scale = 1f, shadow = true,
                                font = GameFontRenderer
                            )
                        )
                    }
                    // Lines are 11 pixels apart; they grow upward in bottom corners and downward
                    // in top ones.
                    if (HudInfoModule.getInfoListCorner(HudInfoModule.instance) == Corner.BotRight || HudInfoModule.getInfoListCorner(HudInfoModule.instance) == Corner.BotLeft) y0 -= 5 + 6
                    else y0 += 5 + 6
                }
            }
        }
    }
}
