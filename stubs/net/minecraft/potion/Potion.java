// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.potion;

/** An effect type: a translation key and a display colour (0xRRGGBB). */
public class Potion {
    private final String name;
    private final int liquidColor;

    public Potion(String name, int liquidColor) { this.name = name; this.liquidColor = liquidColor; }

    public String getName() { return name; }
    public int getLiquidColor() { return liquidColor; }

    /** Remaining time as m:ss, the duration in ticks scaled by the factor. */
    public static String getPotionDurationString(PotionEffect effect, float factor) {
        int seconds = (int) (effect.getDuration() * factor) / 20;
        return String.format("%d:%02d", seconds / 60, seconds % 60);
    }
}
