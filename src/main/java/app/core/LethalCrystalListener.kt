package app.core

import net.minecraft.entity.EntityLivingBase

object LethalCrystalListener : (SafeContext, CrystalDamageEvent) -> Unit {

    override fun invoke(context: SafeContext, it: CrystalDamageEvent) {
        val player: EntityLivingBase = context.player
        // Absorption hearts take damage in full, so 10 of 20 health plus 8 absorption gives 18.
        val totalHealth =
            player.health + player.absorptionAmount
        if (totalHealth - it.crystalDamage.damage <= AutoArmor.lethalThreshold()) {
            ChatHelper.logEpsilon("[AutoArmor] Lethal crystal nearby")
            AutoArmor.disable()
        }
    }

}
