package app.core

import kotlinx.coroutines.runBlocking
import net.minecraft.init.Items
import net.minecraft.network.play.server.SPacketSpawnObject
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos

/** Mends worn armour with experience bottles thrown at the feet; turns off when a crystal could kill. */
object AutoArmor : Module("AutoArmor", category = ModuleCategory.Combat, description = "Mends armour with experience bottles") {
    private val threshold by floatSetting("Lethal Health", 0f, 0f..20f, 0.5f)
    val tickDelay by setting("Rotate Ticks", 2, 0..20, 1)
    var threatCount = 0
    var lastThreatTime = 0L
    var xpRemainder = 0
    var level = 0

    init {
        listener<PreMotionUpdateEvent> { e -> runSafe { LookDownListener(this, e) } }
        listener<PacketReceiveEvent> { e -> runSafe { XpOrbListener(this, e) } }
        listener<UpdateEvent> { e -> runSafe { runBlocking { PlayerUpdateCoroutine(this@runSafe, e) } } }
        listener<CrystalDamageEvent> { e -> runSafe { LethalCrystalListener(this, e) } }
        listener<PacketReceiveEvent> { e ->
            val p = e.packet
            // An end crystal (object type 51) appeared: post its blast damage to the player.
            if (p is SPacketSpawnObject && p.type == 51) runSafe {
                EventBus.post(CrystalDamageEvent(CrystalDamageEvent.Damage(
                    CrystalDamage(this, player, player.positionVector).getDamageAt(p.x, p.y, p.z, false, BlockPos.MutableBlockPos()))))
            }
        }
    }

    fun lethalThreshold() = threshold

    /** Some worn armour is damaged and the hotbar holds an experience bottle. */
    fun canRun(ctx: SafeContext) =
        ctx.player.armorInventoryList.any { it.itemDamage > 0 } && InventoryHelper.findItemSlot(Items.EXPERIENCE_BOTTLE) != -1

    /** Clears the XP counters once no bottle has landed for a second. */
    fun reset() {
        if (System.currentTimeMillis() - lastThreatTime > 1000L) {
            threatCount = 0
            xpRemainder = 0
        }
    }

    /** Throws one bottle from the hotbar, switching the slot by packet and back. */
    fun update(ctx: SafeContext) {
        if (!canRun(ctx)) return
        val old = ctx.player.inventory.currentItem
        InventoryHelper.switchSlotByPacket(InventoryHelper.findItemSlot(Items.EXPERIENCE_BOTTLE))
        ctx.playerController.processRightClick(ctx.player, ctx.world, EnumHand.MAIN_HAND)
        InventoryHelper.switchSlotByPacket(old)
    }
}
