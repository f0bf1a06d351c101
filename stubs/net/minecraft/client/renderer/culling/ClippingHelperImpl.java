// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer.culling;

import java.nio.FloatBuffer;
import net.minecraft.client.renderer.GLAllocation;
import org.lwjgl.opengl.GL11;

/** The six clip planes of the current camera, shared by every Frustum; all zero (nothing culled) until first set up. */
public class ClippingHelperImpl {
    private static final ClippingHelperImpl INSTANCE = new ClippingHelperImpl();
    private final float[][] frustum = new float[6][4];
    private final FloatBuffer buf = GLAllocation.createDirectFloatBuffer(16);

    /** Reloads the planes from GL's projection and modelview matrices (needs a GL context). */
    public static ClippingHelperImpl getInstance() {
        INSTANCE.init();
        return INSTANCE;
    }

    static ClippingHelperImpl shared() { return INSTANCE; }

    private void init() {
        float[] p = new float[16], m = new float[16], c = new float[16];
        buf.clear();
        GL11.glGetFloat(GL11.GL_PROJECTION_MATRIX, buf);
        buf.get(p);
        buf.clear();
        GL11.glGetFloat(GL11.GL_MODELVIEW_MATRIX, buf);
        buf.get(m);
        for (int col = 0; col < 4; col++)
            for (int row = 0; row < 4; row++)
                for (int k = 0; k < 4; k++) c[col * 4 + row] += p[k * 4 + row] * m[col * 4 + k];
        for (int i = 0; i < 6; i++)
            for (int col = 0; col < 4; col++) frustum[i][col] = c[col * 4 + 3] + (i % 2 == 0 ? 1 : -1) * c[col * 4 + i / 2];
    }

    /** False when the box lies wholly behind one plane. */
    public boolean isBoxInFrustum(double x0, double y0, double z0, double x1, double y1, double z1) {
        for (float[] pl : frustum)
            if (pl[0] * (pl[0] > 0 ? x1 : x0) + pl[1] * (pl[1] > 0 ? y1 : y0) + pl[2] * (pl[2] > 0 ? z1 : z0) + pl[3] < 0) return false;
        return true;
    }
}
