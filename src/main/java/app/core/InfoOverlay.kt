/*
 * Queues the logo's draw commands into the state's render list, then hands LogoModule a resize
 * callback so the component's offset and length follow what was drawn. It does nothing until both
 * player and world exist. The font comes from the logo's font choice. The mode then picks one of
 * three layouts: plain accent text, the same text with a white tail, or a status bar built from
 * optional info segments over stacked frame rectangles.
 */
package app.core

import net.minecraft.client.Minecraft

object InfoOverlay : (UpdatableState) -> Unit {

    override fun invoke(state: UpdatableState) {
        // Returning early also skips configure, so the component keeps its last size; the
        // EpsilonSense branch reads both world and player.
        if (LogoModule.minecraft2.player == null || LogoModule.minecraft2.world == null) {
            return
        }

        // This when is used as an expression, so a new FontChoice value needs its own branch here.
        val font = when (fontOf(LogoModule)) {
            FontChoice.OsakaChips -> FontRegistry.osakaChips
            FontChoice.FoughtKnight -> FontRegistry.foughtKnight
            FontChoice.Badaboom -> FontRegistry.badaboom
            FontChoice.YaHei -> FontRegistry.yaHei
        }

        val name = "Epsilon"
        when (modeOf(LogoModule)) {
            HudMode.Plain -> {
                state.render.add(
                    TextLabel(
                        name,
                        LogoModule.component.index.toFloat(), LogoModule.component.count.toFloat(),
                        ArgbColor.withBlue(ThemeColors.accent, 0xFF),
                        scaleOf(LogoModule),
                        false, font
                    )
                )
                // LabelResize measures the same "Epsilon" literal, so the box matches the drawn
                // text.
                LogoModule.configure(LabelResize(font))
            }

            HudMode.Highlight -> {
                // §f switches to white after the first character, giving "E§fpsilon", so only the
                // first letter keeps the accent color.
                val display = name.substring(0, 1) + "§f" + name.substring(1)
                state.render.add(
                    TextLabel(
                        display,
                        LogoModule.component.index.toFloat(), LogoModule.component.count.toFloat(),
                        ArgbColor.withBlue(ThemeColors.accent, 0xFF),
                        scaleOf(LogoModule),
                        false, font
                    )
                )
                // Measures the plain name, so the §f characters never count toward the width.
                LogoModule.configure(TextResize(font, name))
            }

            HudMode.EpsilonSense -> {
                // §r resets to the label's own lime color for "sense", and the trailing §f makes
                // the appended segments white.
                var display = "§fepsilon" + "§rsense§f"
                // Each enabled option appends " | value"; with only fps and ping on, e.g.
                // "§fepsilon§rsense§f | 60fps | 45ms".
                if (biomesOf(LogoModule)) {
                    display += " | ${LogoModule.minecraft2.world.getBiome(LogoModule.minecraft2.player.position).biomeName.lowercase()}"
                }
                if (ipOf(LogoModule)) {
                    display += " | ${if (LogoModule.minecraft2.isSingleplayer) "singleplayer" else LogoModule.minecraft2.currentServerData?.serverIP?.lowercase()}"
                }
                if (fpsOf(LogoModule)) {
                    display += " | ${Minecraft.getDebugFPS()}fps"
                }
                if (upsOf(LogoModule)) {
                    display += " | ${EventManager.updatesPerSecond}ups"
                }
                if (pingOf(LogoModule)) {
                    display += " | ${TpsCalculator.ping}ms"
                }

                // The same scale drives the measuring here and the drawing below, so the frame
                // fits the text.
                val scale = 0.8f

                val width = GameFontRenderer.getStringWidthScaled(
                    display,
                    scale
                )
                val height = GameFontRenderer.getHeightScaled(scale)
                val padding = 5f

                // Four rectangles are queued from outermost to innermost, with insets 3, 2, 1 and
                // 0. With index 10, count 20, width 80 and height 8 they span x 7–95, 8–94, 9–93
                // and 10–92, and y 17–33, 18–32, 19–31 and 20–28, which leaves a band under the
                // dark fill.
                state.render.add(
                    GradientRect(
                        LogoModule.component.index - 3f,
                        LogoModule.component.count - 3f,
                        LogoModule.component.index + width + padding,
                        LogoModule.component.count + height + padding,
                        ArgbColor.argb(0x3C, 0x3C, 0x3C, 0xFF),
                        ArgbColor.argb(0x3C, 0x3C, 0x3C, 0xFF),
                        ArgbColor.argb(0x3C, 0x3C, 0x3C, 0xFF),
                        ArgbColor.argb(0x3C, 0x3C, 0x3C, 0xFF),
                        true
                    )
                )

                state.render.add(
                    GradientRect(
                        LogoModule.component.index - 2f,
                        LogoModule.component.count - 2f,
                        LogoModule.component.index + width + 4f,
                        LogoModule.component.count + height + 4f,
                        ArgbColor.argb(0x28, 0x28, 0x28, 0xFF),
                        ArgbColor.argb(0x28, 0x28, 0x28, 0xFF),
                        ArgbColor.argb(0x28, 0x28, 0x28, 0xFF),
                        ArgbColor.argb(0x28, 0x28, 0x28, 0xFF),
                        true
                    )
                )

                state.render.add(
                    GradientRect(
                        LogoModule.component.index - 1f,
                        LogoModule.component.count - 1f,
                        LogoModule.component.index + width + 3f,
                        LogoModule.component.count + height + 3f,
                        ArgbColor.argb(0x3C, 0x3C, 0x3C, 0xFF),
                        ArgbColor.argb(0x3C, 0x3C, 0x3C, 0xFF),
                        ArgbColor.argb(0x3C, 0x3C, 0x3C, 0xFF),
                        ArgbColor.argb(0x3C, 0x3C, 0x3C, 0xFF),
                        true
                    )
                )

                state.render.add(
                    GradientRect(
                        LogoModule.component.index.toFloat(), LogoModule.component.count.toFloat(),
                        LogoModule.component.index + width + 2f, LogoModule.component.count + height,
                        ArgbColor.argb(0x16, 0x16, 0x16, 0xFF),
                        ArgbColor.argb(0x16, 0x16, 0x16, 0xFF),
                        ArgbColor.argb(0x16, 0x16, 0x16, 0xFF),
                        ArgbColor.argb(0x16, 0x16, 0x16, 0xFF),
                        true
                    )
                )

                // Placed at y count + height + 1, inside that band (29 in the example); its second
                // argument is (width + 2) / 6, about 13.67 for width 80.
                state.render.add(
                    LineRenderCommand(
                        LogoModule.component.index.toDouble(),
                        (width.toDouble() + 2) / 6.0,
                        LogoModule.component.count.toDouble() + height + 1
                    )
                )

                // Drawn with GameFontRenderer, the same renderer used for measuring above, so the
                // font resolved at the top goes unused in this mode.
                state.render.add(
                    TextLabel(
                        display,
                        LogoModule.component.index + 1f, LogoModule.component.count - 1f,
                        ArgbColor.rgb(0xB9, 0xFF, 0x00),
                        scale,
                        false,
                        GameFontRenderer
                    )
                )
                // The resulting size is width + 4 by height + 3, e.g. 84 by 11 for the example.
                LogoModule.configure(ShadowOffsetResize(width, height))
            }
        }
    }
}
