// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.potion;

public class PotionEffect {
    private final Potion potion;
    private final int duration, amplifier;

    /** Duration in ticks; amplifier 0 is level I. */
    public PotionEffect(Potion potion, int duration, int amplifier) { this.potion = potion; this.duration = duration; this.amplifier = amplifier; }

    public Potion getPotion() { return potion; }
    public int getDuration() { return duration; }
    public int getAmplifier() { return amplifier; }
}
