package com.client.epsilon.mixin.mixins.accessor.render;

/** Mixin invoker for EntityRenderer's private setupCameraTransform. */
public interface AccessorEntityRenderer {
    void invokeSetupCameraTransform(float partialTicks, int pass);
}
