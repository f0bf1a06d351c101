package com.client.epsilon.mixin.mixins.accessor.render;

/** Mixin accessor for DestroyBlockProgress's private miningPlayerEntId. */
public interface AccessorDestroyBlockProgress {
    int epsilonGetEntityID();
}
