/*
 * Estimates the damage a living entity takes after its armour. ArmorCache reads each entity's
 * armour, toughness and enchantment levels, and keeps an entry only for the tick it was read in.
 * ArmorReducer applies those figures in turn: armour and toughness first, then Resistance, then
 * protection enchantments.
 */
package app.core

import java.util.concurrent.ConcurrentHashMap
import kotlin.math.max
import kotlin.math.min
import net.minecraft.enchantment.EnchantmentHelper
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.SharedMonsterAttributes
import net.minecraft.init.Enchantments
import net.minecraft.init.MobEffects

/** Damage after the entity's armour, toughness, Resistance and protection enchantments. */
class ArmorReducer(private val entity: EntityLivingBase) {
    private val values = ArmorCache[entity]

    fun reduce(damage: Float, explosion: Boolean): Float {
        val armor = values.armor
        // Armour cut, capped at 20 of 25 parts. Armour 20, toughness 8 and damage 10 give max(4,
        // 20 - 10/4) = 17.5, so d = 10 * (1 - 0.7) = 3.
        var d = damage * (1f - min(20f, max(armor / 5f, armor - damage / (2f + values.toughness / 4f))) / 25f)
        // Each Resistance level removes 5 of 25 parts; amplifier 0 keeps 20/25 = 0.8.
        entity.getActivePotionEffect(MobEffects.RESISTANCE)?.let { d = max(d * (25 - (it.amplifier + 1) * 5) / 25f, 0f) }
        // Blast protection counts only for explosions, and the sum is capped at 20.
        val epf = min(20f, values.protection + if (explosion) values.blast else 0f)
        return d * (1f - epf / 25f)
    }
}

/** Armour figures of living entities' worn items, valid for the tick they were read in. */
object ArmorCache {
    class Entry(val tick: Int, val armor: Float, val toughness: Float, val protection: Float, val blast: Float)

    private val cache = ConcurrentHashMap<Int, Entry>()

    /**
     * A stored entry is reused only if it was read at the entity's current ticksExisted; otherwise
     * the entity is read again and the entry is replaced.
     */
    operator fun get(e: EntityLivingBase): Entry =
        cache[e.entityId]?.takeIf { it.tick == e.ticksExisted } ?: read(e).also { cache[e.entityId] = it }

    /** Reads again every living entity within [range] of the player and drops the rest. */
    fun updateArmorCache(ctx: SafeContext, range: Float) {
        cache.clear()
        for (e in ctx.world.loadedEntityList) if (e is EntityLivingBase && e.getDistance(ctx.player) <= range) cache[e.entityId] = read(e)
    }

    private fun read(e: EntityLivingBase): Entry {
        var protection = 0
        var blast = 0
        for (stack in e.armorInventoryList) {
            protection += EnchantmentHelper.getEnchantmentLevel(Enchantments.PROTECTION, stack)
            // Blast protection levels count double.
            blast += EnchantmentHelper.getEnchantmentLevel(Enchantments.BLAST_PROTECTION, stack) * 2
        }
        val toughness = e.getEntityAttribute(SharedMonsterAttributes.ARMOR_TOUGHNESS).attributeValue.toFloat()
        return Entry(e.ticksExisted, e.totalArmorValue.toFloat(), toughness, protection.toFloat(), blast.toFloat())
    }
}
