package app.core

import net.minecraft.entity.EntityLivingBase

object LethalCrystalListener : (SafeContext, CrystalDamageEntry) -> Unit {

    override fun invoke(context: SafeContext, it: CrystalDamageEntry) {
        val player: EntityLivingBase = context.player
        // Absorption is scaled by the health fraction, so 10 of 20 health plus 8 absorption gives
        // 14.
        val totalHealth =
            player.health + player.absorptionAmount * (player.health / player.maxHealth)
        if (totalHealth - it.crystalDamage.damage <= AutoArmor.lethalThreshold()) {
            ChatHelper.logEpsilon("[AutoArmor] Lethal crystal nearby")
            AutoArmor.disable()
        }
    }

}
