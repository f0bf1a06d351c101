// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.util;

import com.client.epsilon.mixin.mixins.accessor.misc.AccessorTimer;

public class Timer implements AccessorTimer {
    public float renderPartialTicks;
    /** Milliseconds per game tick (50 at 20 ticks per second). */
    private float tickLength;

    public Timer(float ticksPerSecond) { tickLength = 1000f / ticksPerSecond; }
    @Override public float getTickLength() { return tickLength; }
    @Override public void setTickLength(float value) { tickLength = value; }
}
