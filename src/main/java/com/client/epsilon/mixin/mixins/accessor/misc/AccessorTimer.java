package com.client.epsilon.mixin.mixins.accessor.misc;

/** Mixin accessor for Timer's private tick length (ms per tick). */
public interface AccessorTimer {
    float getTickLength();

    void setTickLength(float value);
}
