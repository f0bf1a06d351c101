package app.core

import net.minecraft.util.EnumFacing

class NotFacingFilter(private val excluded: EnumFacing) : (EnumFacing) -> Boolean {
    /**
     * True for every facing except the excluded one.
     */
    override fun invoke(t: EnumFacing): Boolean = t != excluded
}
