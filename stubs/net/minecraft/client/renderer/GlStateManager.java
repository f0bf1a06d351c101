// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer;

import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL13;
import org.lwjgl.opengl.GL14;

/** Each call goes straight to GL; no state is cached. */
public class GlStateManager {
    public static void enableAlpha() { GL11.glEnable(GL11.GL_ALPHA_TEST); }
    public static void disableAlpha() { GL11.glDisable(GL11.GL_ALPHA_TEST); }
    public static void enableBlend() { GL11.glEnable(GL11.GL_BLEND); }
    public static void disableBlend() { GL11.glDisable(GL11.GL_BLEND); }
    public static void enableDepth() { GL11.glEnable(GL11.GL_DEPTH_TEST); }
    public static void disableDepth() { GL11.glDisable(GL11.GL_DEPTH_TEST); }
    public static void enableCull() { GL11.glEnable(GL11.GL_CULL_FACE); }
    public static void disableCull() { GL11.glDisable(GL11.GL_CULL_FACE); }
    public static void enableLighting() { GL11.glEnable(GL11.GL_LIGHTING); }
    public static void disableLighting() { GL11.glDisable(GL11.GL_LIGHTING); }
    public static void enableTexture2D() { GL11.glEnable(GL11.GL_TEXTURE_2D); }
    public static void disableTexture2D() { GL11.glDisable(GL11.GL_TEXTURE_2D); }
    public static void depthMask(boolean flag) { GL11.glDepthMask(flag); }
    public static void shadeModel(int mode) { GL11.glShadeModel(mode); }
    public static void glLineWidth(float width) { GL11.glLineWidth(width); }
    /**
     * Calls GL14 directly; the game goes through OpenGlHelper, which uses the EXT extension or
     * falls back to plain glBlendFunc on older drivers.
     */
    public static void tryBlendFuncSeparate(int srcRgb, int dstRgb, int srcAlpha, int dstAlpha) { GL14.glBlendFuncSeparate(srcRgb, dstRgb, srcAlpha, dstAlpha); }
    public static void color(float r, float g, float b, float a) { GL11.glColor4f(r, g, b, a); }
    /** The game only forgets its cached colour here; with no cache there is nothing to do. */
    public static void resetColor() {}
    public static void bindTexture(int texture) { GL11.glBindTexture(GL11.GL_TEXTURE_2D, texture); }
    public static void deleteTexture(int texture) { GL11.glDeleteTextures(texture); }
    /**
     * Always GL13 here; the game switches to the ARB variant where that is the supported path.
     */
    public static void setActiveTexture(int unit) { GL13.glActiveTexture(unit); }
    public static void viewport(int x, int y, int width, int height) { GL11.glViewport(x, y, width, height); }
    public static void clear(int mask) { GL11.glClear(mask); }
    public static void matrixMode(int mode) { GL11.glMatrixMode(mode); }
    public static void loadIdentity() { GL11.glLoadIdentity(); }
    public static void ortho(double left, double right, double bottom, double top, double zNear, double zFar) { GL11.glOrtho(left, right, bottom, top, zNear, zFar); }
    public static void translate(float x, float y, float z) { GL11.glTranslatef(x, y, z); }
}
