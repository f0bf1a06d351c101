/*
 * Exposes RenderGlobal's entity outline shader and its damaged-block maps, plus four entity-render
 * counters, each with a getter and a setter.
 */
package com.client.epsilon.mixin.mixins.accessor.render;

import java.util.Map;
import net.minecraft.client.renderer.DestroyBlockProgress;
import net.minecraft.client.shader.ShaderGroup;

/** Mixin accessor for RenderGlobal's private fields. */
public interface AccessorRenderGlobal {
    ShaderGroup getEntityOutlineShader();

    Map<Integer, DestroyBlockProgress> epsilonGetDamagedBlocks();

    Map<Integer, DestroyBlockProgress> getDamagedBlocks();

    /**
     * The counter setters let callers overwrite the startup, total, rendered and hidden counts,
     * not just read them.
     */
    int epsilonGetRenderEntitiesStartupCounter();

    void epsilonSetRenderEntitiesStartupCounter(int value);

    int epsilonGetCountEntitiesTotal();

    void epsilonSetCountEntitiesTotal(int value);

    int epsilonGetCountEntitiesRendered();

    void epsilonSetCountEntitiesRendered(int value);

    int epsilonGetCountEntitiesHidden();

    void epsilonSetCountEntitiesHidden(int value);
}
