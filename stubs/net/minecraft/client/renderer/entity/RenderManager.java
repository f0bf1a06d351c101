// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer.entity;

import com.client.epsilon.mixin.mixins.accessor.render.AccessorRenderManager;

public class RenderManager implements AccessorRenderManager {
    private double renderPosX, renderPosY, renderPosZ;
    /**
     * Always false here; the game sets renderOutlines while drawing outlines.
     */
    private boolean renderOutlines;

    public void setRenderPosition(double x, double y, double z) { renderPosX = x; renderPosY = y; renderPosZ = z; }
    @Override public double getRenderPosX() { return renderPosX; }
    @Override public double getRenderPosY() { return renderPosY; }
    @Override public double getRenderPosZ() { return renderPosZ; }
    @Override public boolean getRenderOutlines() { return renderOutlines; }
}
