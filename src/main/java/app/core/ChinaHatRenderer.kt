package app.core

import app.core.ArgbColor.Companion.getAlpha
import app.core.ArgbColor.Companion.getBlue
import app.core.ArgbColor.Companion.getGreen
import app.core.ArgbColor.Companion.getRed
import java.util.function.Consumer
import net.minecraft.client.renderer.GlStateManager
import org.lwjgl.opengl.GL11
import org.lwjgl.util.glu.Cylinder
import org.lwjgl.util.glu.GLU.GLU_FILL
import org.lwjgl.util.glu.GLU.GLU_LINE

class ChinaHatRenderer<in T> : Consumer<Render3DEvent> {
    override fun accept(it: Render3DEvent) {
        GlStateManager.disableTexture2D()
        GlStateManager.enableBlend()
        GlStateManager.disableAlpha()
        GlStateManager.tryBlendFuncSeparate(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA, GL11.GL_ONE, GL11.GL_ZERO)
        GlStateManager.shadeModel(GL11.GL_SMOOTH)
        GlStateManager.disableDepth()
        GlStateManager.glLineWidth(1f)
        if (WorldHelper.minecraft.world != null && WorldHelper.minecraft.player != null && (ChinaHatModule.firstPersonFlagOf(ChinaHatModule) || ChinaHatModule.minecraft.gameSettings.thirdPersonView != 0)) {
            GL11.glPushMatrix()
            GL11.glBlendFunc(GL11.GL_SRC_ALPHA, GL11.GL_ONE_MINUS_SRC_ALPHA)
            GL11.glEnable(GL11.GL_BLEND)
            GL11.glShadeModel(GL11.GL_SMOOTH)
            GL11.glDisable(GL11.GL_TEXTURE_2D)
            GL11.glEnable(GL11.GL_LINE_SMOOTH)
            GL11.glDisable(GL11.GL_DEPTH_TEST)
            GL11.glDepthMask(false)
            GL11.glHint(GL11.GL_LINE_SMOOTH_HINT, GL11.GL_NICEST)
            GL11.glDisable(GL11.GL_CULL_FACE)
            // Colours are 0xRRGGBBAA, so getAlpha to getBlue read red, green, blue and alpha; a synced hat keeps its own alpha.
            GL11.glColor4f(
                    getAlpha(if (ChinaHatModule.syncGuiFlagOf(ChinaHatModule)) DefaultGuiTheme.accentColor.argb else ChinaHatModule.color) / 255f,
                    getRed(if (ChinaHatModule.syncGuiFlagOf(ChinaHatModule)) DefaultGuiTheme.accentColor.argb else ChinaHatModule.color) / 255f,
                    getGreen(if (ChinaHatModule.syncGuiFlagOf(ChinaHatModule)) DefaultGuiTheme.accentColor.argb else ChinaHatModule.color) / 255f,
                    getBlue(ChinaHatModule.color) / 255f
            )
            GL11.glTranslatef(0f, ChinaHatModule.minecraft.player.height + 0.4f, 0f)
            GL11.glRotatef(90f, 1f, 0f, 0f)
            val cylinder = Cylinder()
            when (ChinaHatModule.mode) {
                HatMode.ChinaHat -> {
                    cylinder.setDrawStyle(GLU_FILL)
                    cylinder.draw(0f, 0.7f, 0.3f, 60, 1)
                }
                HatMode.FullChinaHat -> {
                    cylinder.setDrawStyle(GLU_LINE)
                    cylinder.draw(0f, 0.7f, 0.3f, 30, 1)
                    cylinder.setDrawStyle(GLU_FILL)
                    cylinder.draw(0f, 0.7f, 0.3f, 30, 1)
                }
                HatMode.Umbrella -> {
                    cylinder.setDrawStyle(GLU_LINE)
                    cylinder.draw(0f, 0.7f, 0.3f, 8, 1)
                    cylinder.setDrawStyle(GLU_FILL)
                    cylinder.draw(0f, 0.7f, 0.3f, 8, 1)
                }
                else -> {}
            }
            GlStateManager.resetColor()
            GL11.glEnable(GL11.GL_TEXTURE_2D)
            GL11.glEnable(GL11.GL_DEPTH_TEST)
            GL11.glDisable(GL11.GL_LINE_SMOOTH)
            GL11.glDepthMask(true)
            GL11.glDisable(GL11.GL_BLEND)
            GL11.glEnable(GL11.GL_CULL_FACE)
            GL11.glPopMatrix()
        }
        GlStateManager.glLineWidth(1f)
        GlStateManager.shadeModel(GL11.GL_FLAT)
        GlStateManager.disableBlend()
        GlStateManager.enableAlpha()
        GlStateManager.enableTexture2D()
        GlStateManager.enableDepth()
        GlStateManager.enableCull()
    }
}
