package com.client.epsilon.mixin.mixins.accessor.render;

/** Mixin accessor for RenderManager's private render position and outline flag. */
public interface AccessorRenderManager {
    double getRenderPosX();

    double getRenderPosY();

    double getRenderPosZ();

    boolean getRenderOutlines();
}
