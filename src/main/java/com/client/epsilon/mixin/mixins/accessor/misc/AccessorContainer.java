package com.client.epsilon.mixin.mixins.accessor.misc;

/** Mixin accessor for Container's private number of the last click. */
public interface AccessorContainer {
    short getTransactionID();
}
