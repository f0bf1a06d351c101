package app.core

import net.minecraft.entity.EntityLivingBase

object EntityAttackListener : (SafeContext, AttackEntityEvent) -> Unit {
    override fun invoke(ctx: SafeContext, e: AttackEntityEvent) {
        if (AttackModule.isAttackEnabled() && e.entity is EntityLivingBase) {
            ArmorCache.updateArmorCache(ctx, AttackModule.getAttackSettingValue())
        }
    }
}
