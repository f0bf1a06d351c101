// Stand-in for the game (Minecraft 1.12.2): only the members the mod calls.
package net.minecraft.client.renderer;

import com.client.epsilon.mixin.mixins.accessor.render.AccessorEntityRenderer;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.culling.ClippingHelperImpl;
import net.minecraft.entity.Entity;
import org.lwjgl.opengl.GL11;
import org.lwjgl.util.glu.Project;

public class EntityRenderer implements AccessorEntityRenderer {
    /**
     * Perspective projection, then the view entity's eye rotation and height (4 blocks behind it in third
     * person); the clip planes and the render position follow.
     */
    private void setupCameraTransform(float partialTicks, int pass) {
        Minecraft mc = Minecraft.getMinecraft();
        Entity e = mc.getRenderViewEntity();
        GL11.glMatrixMode(GL11.GL_PROJECTION);
        GL11.glLoadIdentity();
        Project.gluPerspective(70f, (float) mc.displayWidth / mc.displayHeight, 0.05f, 256f);
        GL11.glMatrixMode(GL11.GL_MODELVIEW);
        GL11.glLoadIdentity();
        if (e != null) {
            if (mc.gameSettings.thirdPersonView > 0) GL11.glTranslatef(0f, 0f, -4f);
            GL11.glRotatef(e.rotationPitch, 1f, 0f, 0f);
            GL11.glRotatef(e.rotationYaw + 180f, 0f, 1f, 0f);
            GL11.glTranslatef(0f, -e.getEyeHeight(), 0f);
            mc.renderManager.setRenderPosition(e.posX, e.posY, e.posZ);
        }
        ClippingHelperImpl.getInstance();
    }

    @Override public void invokeSetupCameraTransform(float partialTicks, int pass) { setupCameraTransform(partialTicks, pass); }
}
