/*
 * Holds one OpenGL texture name for a subclass that reports its size. generate stores a new name
 * from GL, and bind and delete act only while a name is held. delete puts -1 back, so deleting
 * twice does nothing.
 */
package app.core;

import net.minecraft.client.renderer.GlStateManager;

import org.jetbrains.annotations.Nullable;
import org.lwjgl.opengl.GL11;

/**
 * Holds one GL texture name; -1 while none is allocated.
 */
public abstract class GlTextureHandle {

    private int textureId = -1;
    public final int getTextureId() {
        return this.textureId;
    }

    public abstract int getWidth();
    public abstract int getHeight();

    public final void generate() {
        this.textureId = GL11.glGenTextures();
    }

    public final void bind() {
        if (this.textureId != -1) {
            GlStateManager.bindTexture(this.textureId);
        }
    }

    public final void unbind() {
        GlStateManager.bindTexture(0);
    }

    public final void delete() {
        if (this.textureId != -1) {
            GlStateManager.deleteTexture(this.textureId);
            this.textureId = -1;
        }
    }

    @Override
    public int hashCode() {
        return this.textureId;
    }

    @Override
    public boolean equals(@Nullable Object obj) {
        // Handles with the same name are equal, so two handles that both hold -1 compare equal
        // too.
        return this == obj || (obj instanceof GlTextureHandle && this.textureId == ((GlTextureHandle) obj).textureId);
    }
}
