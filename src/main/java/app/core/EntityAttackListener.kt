package app.core

import net.minecraft.entity.EntityLivingBase

object EntityAttackListener : (SafeContext, EntityEvent) -> Unit {
    override fun invoke(ctx: SafeContext, e: EntityEvent) {
        if (AttackModule.isAttackEnabled() && e.entity is EntityLivingBase) {
            ArmorCache.updateArmorCache(ctx, AttackModule.getAttackSettingValue())
        }
    }
}
