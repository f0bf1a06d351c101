// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.util.math;

public class MathHelper {
    public static float clamp(float v, float min, float max) { return v < min ? min : Math.min(v, max); }
    public static int clamp(int v, int min, int max) { return v < min ? min : Math.min(v, max); }
    public static double clamp(double v, double min, double max) { return v < min ? min : Math.min(v, max); }
    public static float sqrt(float v) { return (float) Math.sqrt(v); }
    public static float sqrt(double v) { return (float) Math.sqrt(v); }
    public static int floor(double v) { return (int) Math.floor(v); }
}
