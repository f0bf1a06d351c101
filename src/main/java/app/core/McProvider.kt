package app.core

import net.minecraft.util.math.AxisAlignedBB

object McProvider : GameAccess {
    /**
     * Shifts world coordinates by the negated render position, making boxes camera-relative.
     */
    fun AxisAlignedBB.toRenderSpace(): AxisAlignedBB {
        val dx = -mc.renderManager.getRenderPosX2()
        val dy = -mc.renderManager.getRenderPosY2()
        val dz = -mc.renderManager.getRenderPosZ2()
        return this.offset(dx, dy, dz)
    }
}
