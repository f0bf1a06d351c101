package com.client.epsilon.mixin.mixins.accessor.player;

/** Mixin accessor for PlayerControllerMP's private fields and syncCurrentPlayItem. */
public interface AccessorPlayerControllerMP {
    int getBlockHitDelay();

    void setBlockHitDelay(int value);

    float getCurBlockDamageMP();

    int getCurrentPlayerItem();

    void epsilonInvokeSyncCurrentPlayItem();
}
