package app.core

import net.minecraft.client.settings.KeyBinding
import net.minecraft.util.math.BlockPos

object EagleKeyListener : (ChildEvent)->Unit
{
    override fun invoke(event: ChildEvent) {
        if(WorldHelper.minecraft2.world == null || WorldHelper.minecraft2.player == null) return
        if(ModuleHelper.getEagleMode(ModuleHelper.eagleModule) == EagleMode.Eagle)
        {
            // Hold sneak while the block below the player is air
            KeyBinding.setKeyBindState(ModuleHelper.eagleModule.minecraft.gameSettings.keyBindSneak.keyCode,
                ModuleHelper.eagleModule.minecraft.world.isAirBlock(
                    BlockPos(
                        ModuleHelper.eagleModule.minecraft.player.posX,
                        ModuleHelper.eagleModule.minecraft.player.posY - 1.0,
                        ModuleHelper.eagleModule.minecraft.player.posZ
                    )
                ))
        }
    }
}
