package app.core

import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.player.EntityPlayer
import org.lwjgl.opengl.GL11

object Chams : ToggleModule(name = "Chams", category = ModuleCategory.Render, description = "See entities through walls") {
    private val playerSetting = setting(this, "Player", true)
    private val animalSetting = setting(this, "Animal", false)
    private val mobSetting = setting(this, "Mob", false)
    private val isPlayerVisible get() = playerSetting.value
    private val isAnimalVisible get() = animalSetting.value
    private val isMobVisible get() = mobSetting.value

    init {
        register(RenderEntityEvent::class.java, 0, false) {
            if (isEntityVisible(it.entity)) {
                GL11.glDepthRange(0.0, 0.01)
            }
        }
        register(PostRenderEntityEvent::class.java, 0, false) {
            if (isEntityVisible(it.entity)) {
                GL11.glDepthRange(0.0, 1.0)
            }
        }
        register(Render3DEvent::class.java, 0, false, WorldRenderHandler())
    }

    private fun isEntityVisible(entity: Entity) =
            entity is EntityLivingBase && (isPlayerVisible && entity is EntityPlayer || if (PlayerHelper.isPassiveMob(entity)) isAnimalVisible else isMobVisible)
}
