package app.core

import net.minecraft.client.renderer.BufferBuilder
import net.minecraft.client.renderer.Tessellator
import net.minecraft.util.math.AxisAlignedBB
import org.lwjgl.opengl.GL11

object TessellatorHolder {
    val instance get() = this
    val tessellator: Tessellator get() = Tessellator.getInstance()
    val buffer: BufferBuilder get() = tessellator.buffer
}

/** Partial ticks of the frame being drawn, latched once per frame. */
object BoxRenderer {
    var latchedRenderTicks = 0f
}

object BoxConverter {
    /** World box to camera-relative render space. */
    fun boxCast(box: AxisAlignedBB): AxisAlignedBB = with(McProvider) { box.toRenderSpace() }
}

object AabbUtils {
    /** Scales the box about its centre. */
    fun scale(box: AxisAlignedBB, scale: Float): AxisAlignedBB {
        val x = (box.maxX - box.minX) * (1 - scale) / 2
        val y = (box.maxY - box.minY) * (1 - scale) / 2
        val z = (box.maxZ - box.minZ) * (1 - scale) / 2
        return AxisAlignedBB(box.minX + x, box.minY + y, box.minZ + z, box.maxX - x, box.maxY - y, box.maxZ - z)
    }
}

object ModelUtils {
    // Corner bits: 1 = max x, 2 = max z, 4 = max y.
    private val faces = intArrayOf(0, 1, 3, 2, 4, 5, 7, 6, 0, 1, 5, 4, 2, 3, 7, 6, 0, 2, 6, 4, 1, 3, 7, 5)
    private val edges = intArrayOf(0, 1, 2, 3, 4, 5, 6, 7, 0, 2, 1, 3, 4, 6, 5, 7, 0, 4, 1, 5, 2, 6, 3, 7)

    /** Fills the box in [color] (0xRRGGBBAA) and outlines it in the same colour, opaque. */
    fun drawBox(box: AxisAlignedBB, lineWidth: Float, color: Int) {
        GL11.glDisable(GL11.GL_CULL_FACE)
        ArgbColor.applyGlColor(color)
        draw(box, GL11.GL_QUADS, faces)
        GL11.glLineWidth(lineWidth)
        ArgbColor.applyGlColor(ArgbColor.withBlue(color, 255))
        draw(box, GL11.GL_LINES, edges)
    }

    private fun draw(box: AxisAlignedBB, mode: Int, corners: IntArray) {
        GL11.glBegin(mode)
        for (i in corners) GL11.glVertex3d(
            if (i and 1 != 0) box.maxX else box.minX, if (i and 4 != 0) box.maxY else box.minY, if (i and 2 != 0) box.maxZ else box.minZ
        )
        GL11.glEnd()
    }
}

enum class EasingType {
    OUT_CUBIC;

    fun inc(x: Float): Float = 1f - (1f - x) * (1f - x) * (1f - x)

    companion object {
        fun progress(start: Long, duration: Long): Float = TimeUtil.progressBetween(start, duration)
    }
}

/** Colour helpers on plain 0xRRGGBBAA ints. */
object ARGB {
    fun rgb(r: Int, g: Int, b: Int): Int = ArgbColor.argb(r, g, b, 255)
    fun withBlue(color: Int, blue: Int): Int = ArgbColor.withBlue(color, blue)
    fun Color4ToInt(color: Int): Int = color
}
