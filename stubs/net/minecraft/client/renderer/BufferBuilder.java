// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer;

import java.util.Arrays;
import net.minecraft.client.renderer.vertex.VertexFormat;
import org.lwjgl.opengl.GL11;

/** Collects vertices (x, y, z, r, g, b, a) and draws them in GL immediate mode. */
public class BufferBuilder {
    private double[] data = new double[7 * 64];
    private int count, mode;
    private VertexFormat format;
    private final double[] next = {0, 0, 0, 1, 1, 1, 1};

    public void begin(int glMode, VertexFormat format) {
        if (this.format != null) throw new IllegalStateException("Already building!");
        mode = glMode;
        this.format = format;
        count = 0;
    }

    public BufferBuilder pos(double x, double y, double z) {
        next[0] = x; next[1] = y; next[2] = z;
        return this;
    }

    public BufferBuilder color(float r, float g, float b, float a) {
        next[3] = r; next[4] = g; next[5] = b; next[6] = a;
        return this;
    }

    public BufferBuilder color(int r, int g, int b, int a) { return color(r / 255f, g / 255f, b / 255f, a / 255f); }

    public void endVertex() {
        if ((count + 1) * 7 > data.length) data = Arrays.copyOf(data, data.length * 2);
        System.arraycopy(next, 0, data, count++ * 7, 7);
    }

    void draw() {
        if (format == null) throw new IllegalStateException("Not building!");
        GL11.glBegin(mode);
        for (int i = 0; i < count * 7; i += 7) {
            // Only position and color are ever drawn; other format elements, such as texture
            // coordinates or normals, have no setters here.
            if (format.hasColor()) GL11.glColor4d(data[i + 3], data[i + 4], data[i + 5], data[i + 6]);
            GL11.glVertex3d(data[i], data[i + 1], data[i + 2]);
        }
        GL11.glEnd();
        format = null;
    }
}
