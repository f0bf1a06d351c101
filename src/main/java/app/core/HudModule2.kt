package app.core

import net.minecraft.client.gui.ScaledResolution
import kotlin.math.hypot

/** Info overlay (coordinates, watermark, armour, potions, info list) and the module list. */
object HudModule2 : HudModule("HUD", description = "Shows game info on screen", enabled = true) {
    enum class SpeedUnit(private val unit: String, val factor: Double) {
        Bps("b/s", 20.0), Kmh("km/h", 72.0);

        fun getStandardName() = unit
    }

    private fun flag(name: String, visibility: () -> Boolean = { true }) =
        addBooleanSettingUndescribed(this, name, true, visibility)

    private val header = flag("Coords")
    private val netherCoords = flag("NetherCoords", HeaderVisibleCheck)
    private val watermark = flag("Watermark")
    private val armor = flag("Armor")
    private val potions = flag("Potions")
    private val potionCorner = addEnumSettingUndescribed(this, "PotionCorner", Corner.BotRight)
    private val infoList = flag("InfoList")
    private val listCorner = addEnumSettingUndescribed(this, "ListCorner", Corner.BotRight, InfoListVisibilityProbe)
    private val ip = flag("IP", InfoListVisibility)
    private val time = flag("Time", InfoListVisibility)
    private val durability = flag("Durability", InfoListVisibility)
    private val speed = flag("Speed", InfoListVisibility)
    private val speedUnit = addEnumSettingUndescribed(this, "SpeedUnit", SpeedUnit.Bps, InfoListVisibilityProbe)
    private val players = flag("Players", InfoListVisibility)
    private val tps = flag("TPS", InfoListVisibility)
    private val fps = flag("FPS", InfoListVisibility)
    private val ping = flag("Ping", InfoListVisibility)
    private val offset = addFloatRangeSettingUndescribed(this, "Offset", 0f, 0f..30f, 0f)

    val instance get() = this
    val player get() = mc.player
    var coordsText = ""
    var lines: ArrayList<HudLine>? = null
    var _arrayList: ArrayList<HudLine>
        get() = lines ?: ArrayList<HudLine>().also { lines = it }
        set(value) {
            lines = value
        }

    init {
        drawEachFrame(observe(onUpdate = {
            moduleList(this)
            runSafe { HudInfoGatherer(this) }
            HudOverlayRenderer(this)
        }))
    }

    /** Enabled modules top right, widest first, sliding in and out with their toggle. */
    private fun moduleList(state: UpdatableState) {
        var y = 2f
        val width = ScaleTracker.scaledWidth
        ModuleManager.modules.filter { !it.category.isHUD() && it.category != ModuleCategory.Setting }
            .map { ModuleRenderInfo(it) }.filter { it.animProgress > 0 }.sortedByDescending { it.textScale }
            .forEach {
                val progress = it.animProgress.toFloat()
                state.pending().add(TextLabel(it.displayName, width - it.textScale * progress - 1, y, ThemeColors.accent, 1.06f, true))
                y += 11 * progress
            }
    }

    fun getModuleName(module: Module) = module.label + if (module.tag.isEmpty()) "" else " \u00a77[\u00a7f${module.tag}\u00a77]"
    fun getHeaderText() = coordsText
    fun getSpeed(m: HudModule2) = m.player.let {
        String.format("%.1f", hypot(it.posX - it.prevPosX, it.posZ - it.prevPosZ) * m.speedUnit.value.factor)
    }

    fun getSpeedUnit(m: HudModule2) = m.speedUnit.value
    fun isNetherCoordsShown(m: HudModule2) = m.netherCoords.value
    fun getShowHeader(m: HudModule2) = m.header.value
    fun getShowWatermark(m: HudModule2) = m.watermark.value
    fun getShowArmor(m: HudModule2) = m.armor.value
    fun getShowPotions(m: HudModule2) = m.potions.value
    fun getShowInfoList(m: HudModule2) = m.infoList.value
    fun getShowIp(m: HudModule2) = m.ip.value
    fun getShowTime(m: HudModule2) = m.time.value
    fun getShowDurability(m: HudModule2) = m.durability.value
    fun getShowSpeed(m: HudModule2) = m.speed.value
    fun getShowPlayers(m: HudModule2) = m.players.value
    fun getShowTps(m: HudModule2) = m.tps.value
    fun getShowFps(m: HudModule2) = m.fps.value
    fun getShowPing(m: HudModule2) = m.ping.value
    fun getWatermarkName(m: HudModule2) = "Epsilon"
    fun getWatermarkTag(m: HudModule2) = ServerInfo.serverAddress
    fun getBottomOffset(m: HudModule2) = m.offset.value
    fun getPotionCorner(m: HudModule2) = m.potionCorner.value
    fun getInfoListCorner(m: HudModule2) = m.listCorner.value

    /** Left corners start 2 px in; right corners end 2 px before the edge. */
    fun getTextX(m: HudModule2, text: String, sr: ScaledResolution, corner: Corner) =
        if (corner == Corner.TopLeft || corner == Corner.BotLeft) 2f
        else sr.scaledWidth - GameFontRenderer.getStringWidthScaled(text, 1f) - 2f

    fun getStartY(m: HudModule2, sr: ScaledResolution, corner: Corner) =
        if (corner == Corner.TopLeft || corner == Corner.TopRight) 1f else sr.scaledHeight - 11f

    /** Durability left of each worn armour piece, above the hotbar. */
    fun renderArmor(m: HudModule2, state: UpdatableState, sr: ScaledResolution, color: Int) {
        m.player.armorInventoryList.forEachIndexed { i, stack ->
            if (!stack.isEmpty && stack.maxDamage > 0) state.pending().add(
                TextLabel(
                    "${100 - stack.itemDamage * 100 / stack.maxDamage}%",
                    sr.scaledWidth / 2f + 72 - i * 20, sr.scaledHeight - 58f, color, 0.8f, true
                )
            )
        }
    }
}

/** Runs the state's finished draw list on every render frame while the module is on. */
fun Module.drawEachFrame(state: UpdatableState) =
    listener<Render2DEvent> { synchronized(state.shared()) { state.shared().forEach(Action::run) } }
