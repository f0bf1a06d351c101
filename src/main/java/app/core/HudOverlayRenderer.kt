/*
 * Turns HUD settings and player state into TextLabel entries in state.labels for one frame. The
 * coordinates header and watermark stack upward from the bottom-left, armor goes to
 * HudInfoModule.renderArmor, and active potion effects are listed in their chosen corner. The
 * HudInfoModule.lines built by HudInfoGatherer are then placed in their own corner, starting past
 * the potions when both share one. Nothing is added without a player and world, and the info list
 * is skipped while lines is null.
 */
package app.core

import com.mojang.realmsclient.gui.ChatFormatting
import net.minecraft.client.resources.I18n
import net.minecraft.potion.Potion

object HudOverlayRenderer: (UpdatableState) -> Unit {
    override fun invoke(state: UpdatableState) {
        if (HudInfoModule.instance.player == null || HudInfoModule.instance.world == null) return

        val sr = ScaleTracker.instance!!.scaledResolution!!
        val color = ArgbColor.withBlue(DefaultGuiTheme.Options.accentColor.argb, 255)
        val font = GameFontRenderer
        val textXOff = 2.0f
        // Starts one font line plus the bottom offset plus 2 above the screen bottom; after the
        // header it moves 10 up so the watermark sits above, or the watermark takes the bottom
        // slot when the header is off.
        var height = sr.scaledHeight - GameFontRenderer.getFontHeight() - HudInfoModule.getBottomOffset(HudInfoModule.instance) - 2.0
        if (HudInfoModule.getShowHeader(HudInfoModule.instance)) {
            val isNether = HudInfoModule.instance.minecraft2!!.player!!.dimension == -1
            val fPosX = String.format("%.1f", HudInfoModule.instance.minecraft2!!.player!!.posX)
            val fPosY = String.format("%.1f", HudInfoModule.instance.minecraft2!!.player!!.posY)
            val fPosZ = String.format("%.1f", HudInfoModule.instance.minecraft2!!.player!!.posZ)
            val netherMultiplier = if (isNether) 8.0f else 0.125f
            val fNetherPosX = String.format("%.1f", HudInfoModule.instance.minecraft2!!.player!!.posX * netherMultiplier.toDouble())
            val fNetherPosZ = String.format("%.1f", HudInfoModule.instance.minecraft2!!.player!!.posZ * netherMultiplier.toDouble())
            val overworldCoords = "$fPosX, $fPosY, $fPosZ"
            val netherCoords = "$fNetherPosX, $fPosY, $fNetherPosZ"
            val coordsText = "${ChatFormatting.RESET}XYZ ${ChatFormatting.WHITE}$overworldCoords" + if (HudInfoModule.isNetherCoordsShown(HudInfoModule.instance)) "${ChatFormatting.RESET} [${ChatFormatting.WHITE}$netherCoords${ChatFormatting.RESET}]" else ""
            state.labels.add(TextLabel(coordsText, textXOff, height.toFloat(), color, 1.0f, true, font, null))
            height -= 10.0
        }
        if (HudInfoModule.getShowWatermark(HudInfoModule.instance)) {
            val text = "${ChatFormatting.WHITE}${HudInfoModule.getWatermarkName(HudInfoModule.instance)}${ChatFormatting.RESET} [${ChatFormatting.WHITE}${HudInfoModule.getWatermarkTag(HudInfoModule.instance)}${ChatFormatting.RESET}]"
            state.labels.add(TextLabel(text, textXOff, height.toFloat(), color, 1.0f, true, font, null))
        }
        if (HudInfoModule.getShowArmor(HudInfoModule.instance)) {
            HudInfoModule.renderArmor(HudInfoModule.instance, state, sr, color)
        }
        var potionOffset = 0
        var potionCount = 0
        if (HudInfoModule.getShowPotions(HudInfoModule.instance)) {
            val potions = HudInfoModule.instance.minecraft2!!.player!!.activePotionEffects
            for (potion in potions.toList()) {
                var str = I18n.format(potion.getPotion().getName()).toString()
                val amplifier = potion.getAmplifier() + 1
                // Forces the alpha byte to 0xFF so each effect's colour is fully opaque.
                val color2 = potion.getPotion().getLiquidColor() or 0xFF000000.toInt()
                str = str + " " + amplifier + ChatFormatting.WHITE.toString() + " " + Potion.getPotionDurationString(potion, 1.0f)
                val corner = HudInfoModule.getPotionCorner(HudInfoModule.instance)
                val bottom = corner === Corner.BotRight || corner === Corner.BotLeft
                val sx = HudInfoModule.getTextX(HudInfoModule.instance, str, sr, corner)
                val sy0 = HudInfoModule.getStartY(HudInfoModule.instance, sr, corner)
                // Bottom corners stack each effect 10 higher and also lift by the bottom offset,
                // top corners 10 lower; the third effect sits at -20 minus the bottom offset, or
                // at +20.
                val offsetY = if (bottom) potionCount * -10 - HudInfoModule.getBottomOffset(HudInfoModule.instance) else potionCount * 10.0f
                val sy = sy0 + offsetY
                // ARGB -> RGBA
                val color3 = (color2 and 0x00FFFFFF) shl 8 or (color2 shr 24 and 0xFF)
                state.labels.add(TextLabel(str, sx, sy, ArgbColor.wrap(color3), 1.0f, true, font, null))
                // potionOffset ends as the space used by the last effect plus one row: three
                // top-corner effects give 30, three bottom-corner ones 30 plus the bottom offset.
                potionCount++
                potionOffset = Math.abs(offsetY).toInt() + 10
            }
        }
        if (HudInfoModule.getShowInfoList(HudInfoModule.instance)) {
            var height2 = 1.0f
            val corner = HudInfoModule.getInfoListCorner(HudInfoModule.instance)
            val alignCorner = corner === HudInfoModule.getPotionCorner(HudInfoModule.instance)
            if (corner === Corner.BotRight || corner === Corner.BotLeft) {
                val sy0 = HudInfoModule.getStartY(HudInfoModule.instance, sr, corner)
                // A bottom corner starts at its start Y minus the bottom offset, or minus
                // potionOffset when potions share the corner and one was drawn, since that already
                // includes the offset.
                height2 = sy0 - (if (alignCorner) {
                    if (potionOffset == 0) HudInfoModule.getBottomOffset(HudInfoModule.instance) else potionOffset.toFloat()
                } else HudInfoModule.getBottomOffset(HudInfoModule.instance))
            } else if (alignCorner) {
                height2 += potionOffset.toFloat()
            }
            // On right corners the value's width is taken off both x positions so label plus value
            // end where getTextX would place the label alone.
            val side = corner === Corner.BotRight || corner === Corner.TopRight
            val lines = HudInfoModule.lines ?: return
            for (line in lines) {
                val textOffs = HudInfoModule.getTextX(HudInfoModule.instance, line.text, sr, corner)
                // Only coloured lines, such as durability, split into an accent-coloured label and
                // a value drawn right after it in the line's colour.
                if (line.color != null) {
                    val valueAsStr = line.value.toString()
                    val x0 = textOffs - (if (side) GameFontRenderer.getStringWidth(valueAsStr) else 0.0f)
                    state.labels.add(TextLabel(line.text, x0, height2, color, 1.0f, true, font, null))
                    val x1 = textOffs + GameFontRenderer.getStringWidth(line.text) - (if (side) GameFontRenderer.getStringWidth(valueAsStr) else 0.0f)
                    state.labels.add(TextLabel(valueAsStr, x1, height2, line.color!!.unbox(), 1.0f, true, font, null))
                } else {
                    state.labels.add(TextLabel(line.text, textOffs, height2, color, 1.0f, true, font, null))
                }
                // Rows are 11 apart, going up from bottom corners and down from top ones.
                if (corner === Corner.BotRight || corner === Corner.BotLeft) {
                    height2 -= 11.0f
                } else {
                    height2 += 11.0f
                }
            }
        }
    }
}
