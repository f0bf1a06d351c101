package com.client.epsilon.mixin.mixins.accessor.misc;

import net.minecraft.util.Timer;

/** Mixin accessor for Minecraft's private timer. */
public interface AccessorMinecraft {
    Timer getTimer();
}
