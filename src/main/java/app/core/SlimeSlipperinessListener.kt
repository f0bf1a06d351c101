package app.core

import net.minecraft.init.Blocks

object SlimeSlipperinessListener : (SafeContext, TickEvent)->Unit
{
    override fun invoke(context: SafeContext, event: TickEvent) {
        if (NoSlowModule.isSlimeSlipperyEnabled(NoSlowModule.instance)) {
            Blocks.SLIME_BLOCK.setDefaultSlipperiness(0.4945f)
        } else {
            Blocks.SLIME_BLOCK.setDefaultSlipperiness(0.8f)
        }
    }
}
