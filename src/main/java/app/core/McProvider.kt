package app.core

import net.minecraft.util.math.AxisAlignedBB

object McProvider : GameAccess {
    /**
     * Shifts world coordinates by the negated render position, making boxes camera-relative.
     */
    fun AxisAlignedBB.toRenderSpace(): AxisAlignedBB {
        val dx = -RenderAccessHelpers.getRenderPosX2(mc.renderManager)
        val dy = -RenderAccessHelpers.getRenderPosY2(mc.renderManager)
        val dz = -RenderAccessHelpers.getRenderPosZ2(mc.renderManager)
        return this.offset(dx, dy, dz)
    }
}
