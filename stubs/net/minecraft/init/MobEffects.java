// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.init;

import net.minecraft.potion.Potion;

public class MobEffects {
    public static final Potion SPEED = new Potion("effect.speed", 0x66CCFF);
    public static final Potion JUMP_BOOST = new Potion("effect.jumpBoost", 0x33FF66);
    public static final Potion STRENGTH = new Potion("effect.strength", 0xCC3333);
    public static final Potion RESISTANCE = new Potion("effect.resistance", 0x996644);
}
