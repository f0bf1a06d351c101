package app.core

import net.minecraft.client.settings.KeyBinding
import net.minecraft.util.math.BlockPos

object EagleKeyListener : (ChildEvent)->Unit
{
    override fun invoke(event: ChildEvent) {
        if(WorldHelper.minecraft2.world == null || WorldHelper.minecraft2.player == null) return
        if(EagleModule.getEagleMode(EagleModule.eagleModule) == EagleMode.Eagle)
        {
            // Hold sneak while the block below the player is air
            KeyBinding.setKeyBindState(EagleModule.eagleModule.minecraft.gameSettings.keyBindSneak.keyCode,
                EagleModule.eagleModule.minecraft.world.isAirBlock(
                    BlockPos(
                        EagleModule.eagleModule.minecraft.player.posX,
                        EagleModule.eagleModule.minecraft.player.posY - 1.0,
                        EagleModule.eagleModule.minecraft.player.posZ
                    )
                ))
        }
    }
}
