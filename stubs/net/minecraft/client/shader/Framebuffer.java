// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.shader;

import java.nio.ByteBuffer;
import org.lwjgl.opengl.GL11;
import org.lwjgl.opengl.GL14;
import org.lwjgl.opengl.GL30;

/** A GL30 framebuffer with an RGBA8 colour texture and an optional depth renderbuffer. */
public class Framebuffer {
    public int framebufferWidth, framebufferHeight;
    public int framebufferObject = -1, framebufferTexture = -1, depthBuffer = -1;
    public boolean useDepth;

    public Framebuffer(int width, int height, boolean useDepth) {
        this.useDepth = useDepth;
        createBindFramebuffer(width, height);
    }

    /**
     * Unlike the game, there is no check that framebuffers are supported, no depth-test enabling
     * and no completeness check, which in the game throws when incomplete.
     */
    public void createBindFramebuffer(int width, int height) {
        deleteFramebuffer();
        framebufferWidth = width;
        framebufferHeight = height;
        framebufferObject = GL30.glGenFramebuffers();
        framebufferTexture = GL11.glGenTextures();
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, framebufferTexture);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MIN_FILTER, GL11.GL_NEAREST);
        GL11.glTexParameteri(GL11.GL_TEXTURE_2D, GL11.GL_TEXTURE_MAG_FILTER, GL11.GL_NEAREST);
        GL11.glTexImage2D(GL11.GL_TEXTURE_2D, 0, GL11.GL_RGBA8, width, height, 0, GL11.GL_RGBA, GL11.GL_UNSIGNED_BYTE, (ByteBuffer) null);
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebufferObject);
        GL30.glFramebufferTexture2D(GL30.GL_FRAMEBUFFER, GL30.GL_COLOR_ATTACHMENT0, GL11.GL_TEXTURE_2D, framebufferTexture, 0);
        if (useDepth) {
            depthBuffer = GL30.glGenRenderbuffers();
            GL30.glBindRenderbuffer(GL30.GL_RENDERBUFFER, depthBuffer);
            GL30.glRenderbufferStorage(GL30.GL_RENDERBUFFER, GL14.GL_DEPTH_COMPONENT24, width, height);
            GL30.glFramebufferRenderbuffer(GL30.GL_FRAMEBUFFER, GL30.GL_DEPTH_ATTACHMENT, GL30.GL_RENDERBUFFER, depthBuffer);
        }
        // Uses the current GL clear colour; the game first sets the framebuffer's own colour,
        // white with zero alpha.
        GL11.glClear(GL11.GL_COLOR_BUFFER_BIT | (useDepth ? GL11.GL_DEPTH_BUFFER_BIT : 0));
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, 0);
        GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0);
    }

    private void deleteFramebuffer() {
        if (depthBuffer > -1) GL30.glDeleteRenderbuffers(depthBuffer);
        if (framebufferTexture > -1) GL11.glDeleteTextures(framebufferTexture);
        if (framebufferObject > -1) GL30.glDeleteFramebuffers(framebufferObject);
        depthBuffer = framebufferTexture = framebufferObject = -1;
    }

    public void bindFramebuffer(boolean setViewport) {
        GL30.glBindFramebuffer(GL30.GL_FRAMEBUFFER, framebufferObject);
        if (setViewport) GL11.glViewport(0, 0, framebufferWidth, framebufferHeight);
    }

    public void bindFramebufferTexture() { GL11.glBindTexture(GL11.GL_TEXTURE_2D, framebufferTexture); }
    public void unbindFramebufferTexture() { GL11.glBindTexture(GL11.GL_TEXTURE_2D, 0); }
}
