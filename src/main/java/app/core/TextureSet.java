/*
 * Holds a main GL texture name, two more texture ints and a size, all set by callers. Only the
 * main name is managed: generate replaces it with a new GL name, and bind and delete skip it while
 * it is -1. delete resets it to -1, so repeating it does nothing.
 */
package app.core;

import net.minecraft.client.renderer.GlStateManager;

import org.lwjgl.opengl.GL11;

public class TextureSet {

    private int texture = -1;
    public final int getTexture() {
        return this.texture;
    }
    public final void setTexture(int texture) {
        this.texture = texture;
    }

    /**
     * Starts at 0 rather than -1 and is only stored and returned, never bound or deleted here.
     */
    private int auxTexture;
    public final int getAuxTexture() {
        return this.auxTexture;
    }
    public final void setAuxTexture(int auxTexture) {
        this.auxTexture = auxTexture;
    }

    private int overlayTexture;
    public final int getOverlayTexture() {
        return this.overlayTexture;
    }
    public final void setOverlayTexture(int overlayTexture) {
        this.overlayTexture = overlayTexture;
    }

    private int width;
    public final int getWidth() { return this.width; }
    public final void setWidth(int width) { this.width = width; }

    private int height;
    public final int getHeight() { return this.height; }
    public final void setHeight(int height) { this.height = height; }

    public final void generate() {
        this.texture = GL11.glGenTextures();
    }

    public final void bind() {
        if (this.texture != -1) {
            GlStateManager.bindTexture(this.texture);
        }
    }

    public final void unbind() {
        GlStateManager.bindTexture(0);
    }

    public final void delete() {
        if (this.texture != -1) {
            GlStateManager.deleteTexture(this.texture);
            this.texture = -1;
        }
    }
}
