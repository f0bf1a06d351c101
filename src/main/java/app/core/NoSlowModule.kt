package app.core

import net.minecraft.init.Blocks

/** NoSlow: full speed while using items or sneaking, with optional anti-cheat packets. */
object NoSlowModule : Module("NoSlow", category = ModuleCategory.Movement, description = "No slowdown while using items or sneaking") {
    val instance get() = this
    private val sneak by setting("Sneak", true)
    private val useItem by setting("Items", true)
    private val startSneak by setting("Sneak Packet", false)
    private val itemPacket by setting("Item Packet", false)
    private val slime by setting("Slime", false)
    private var flagged = false

    init {
        listener<PlayerInputEvent> { e -> runSafe { NoSlowListener(this, e) } }
        listener<PacketSendEvent> { e -> runSafe { ReleaseUseItemListener(this, e) } }
        listener<InboundPacketEvent> { e -> runSafe { UseItemPacketListener(this, e) } }
        listener<StartUseItemEvent> { e -> runSafe { SneakStartListener(this, e) } }
        listener<TickEvent> { e -> runSafe { SlimeSlipperinessListener(this, e) } }
    }

    override fun onDisable() {
        if (flagged) withWorld(StopSneakListener)
        flagged = false
        Blocks.SLIME_BLOCK.setDefaultSlipperiness(0.8f)
    }

    fun isSneakFlagged() = flagged

    fun setSneakFlagged(value: Boolean) {
        flagged = value
    }

    fun isSneakMode(m: NoSlowModule) = m.sneak
    fun isUseItemMode(m: NoSlowModule) = m.useItem
    fun isStartSneakAllowed(m: NoSlowModule) = m.startSneak
    fun isSlimeSlipperyEnabled(m: NoSlowModule) = m.slime
    fun isItemPacketAllowed(m: NoSlowModule, ctx: SafeContext) = m.itemPacket && ctx.player.isHandActive
}
