/*
 * Refreshes ArmorCache within the module's configured range after attacking a living entity, but
 * only while caching is enabled.
 */
package app.core

import net.minecraft.entity.EntityLivingBase

object EntityAttackListener : (SafeContext, AttackEntityEvent) -> Unit {
    override fun invoke(ctx: SafeContext, e: AttackEntityEvent) {
        if (ArmorCacheModule.isCacheEnabled() && e.entity is EntityLivingBase) {
            ArmorCache.updateArmorCache(ctx, ArmorCacheModule.getCacheRange())
        }
    }
}
