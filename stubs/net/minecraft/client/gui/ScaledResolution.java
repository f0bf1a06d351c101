// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

/** GUI scale: the player's choice, or at most the largest keeping at least 320x240 scaled units. */
public class ScaledResolution {
    private final double scaledWidthD, scaledHeightD;
    private final int scaledWidth, scaledHeight, scaleFactor;

    public ScaledResolution(Minecraft mc) {
        int w = mc.displayWidth, h = mc.displayHeight, scale = 1;
        while (scale != mc.gameSettings.guiScale && w / (scale + 1) >= 320 && h / (scale + 1) >= 240) scale++;
        scaleFactor = scale;
        scaledWidthD = (double) w / scale;
        scaledHeightD = (double) h / scale;
        scaledWidth = (int) Math.ceil(scaledWidthD);
        scaledHeight = (int) Math.ceil(scaledHeightD);
    }

    public int getScaledWidth() { return scaledWidth; }
    public int getScaledHeight() { return scaledHeight; }
    public double getScaledWidth_double() { return scaledWidthD; }
    public double getScaledHeight_double() { return scaledHeightD; }
    public int getScaleFactor() { return scaleFactor; }
}
