// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer.culling;

import net.minecraft.util.math.AxisAlignedBB;

/** Culls against the shared camera planes, with boxes moved by the viewer position. */
public class Frustum implements ICamera {
    private final ClippingHelperImpl clippingHelper = ClippingHelperImpl.shared();
    private double x, y, z;

    @Override public void setPosition(double x, double y, double z) { this.x = x; this.y = y; this.z = z; }

    @Override
    public boolean isBoundingBoxInFrustum(AxisAlignedBB b) {
        return clippingHelper.isBoxInFrustum(b.minX - x, b.minY - y, b.minZ - z, b.maxX - x, b.maxY - y, b.maxZ - z);
    }
}
