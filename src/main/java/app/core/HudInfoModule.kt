/*
 * HUD module whose update adds draw actions to the state's pending list: the module list, then
 * HudInfoGatherer's work inside runSafe, then HudOverlayRenderer's. drawEachFrame runs the state's
 * shared list under its lock on each Render2DEvent. The settings are private and read through the
 * get… accessors, which take the module as a parameter. Layout helpers place text in a chosen
 * screen corner.
 */
package app.core

import net.minecraft.client.gui.ScaledResolution
import kotlin.math.hypot

/** Info overlay (coordinates, watermark, armour, potions, info list) and the module list. */
object HudInfoModule : HudModule("HUD", description = "Shows game info on screen", enabled = true) {
    /**
     * factor turns blocks per tick into the unit: 20 ticks per second, and 20 × 3.6 = 72 for km/h.
     */
    enum class SpeedUnit(private val unit: String, val factor: Double) {
        Bps("b/s", 20.0), Kmh("km/h", 72.0);

        fun getStandardName() = unit
    }

    /**
     * Every flag defaults to on; the visibility predicate decides when it shows in the settings.
     */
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
    /**
     * Read through getBottomOffset; range 0 to 30, starting at 0.
     */
    private val offset = addFloatRangeSettingUndescribed(this, "Offset", 0f, 0f..30f, 0f)

    val instance get() = this
    val player get() = mc.player
    /**
     * getHeaderText returns this text.
     */
    var coordsText = ""
    var lines: ArrayList<HudLine>? = null
    /**
     * Created lazily: a read while lines is null stores a new empty list, so later reads return
     * that same list.
     */
    var infoLines: ArrayList<HudLine>
        get() = lines ?: ArrayList<HudLine>().also { lines = it }
        set(value) {
            lines = value
        }

    init {
        // Update order: module list first, then the gathered info, then the overlay.
        drawEachFrame(observe(onUpdate = {
            moduleList(this)
            runSafe { HudInfoGatherer(this) }
            HudOverlayRenderer(this)
        }))
    }

    /** Enabled modules top right, widest first, sliding in and out with their toggle. */
    private fun moduleList(state: UpdatableState) {
        // Rows start 2 px down, and each adds 11 px times its progress, so a row that is half slid
        // in takes 5.5 px.
        var y = 2f
        val width = ScaleTracker.scaledWidth
        // HUD and Setting category modules are left out, and entries whose animation is at 0 are
        // dropped before the sort.
        ModuleManager.modules.filter { !it.category.isHUD() && it.category != ModuleCategory.Setting }
            .map { ModuleRenderInfo(it) }.filter { it.animProgress > 0 }.sortedByDescending { it.textWidth }
            .forEach {
                val progress = it.animProgress.toFloat()
                // x is the right edge minus width times progress minus 1: a 40 px name at progress
                // 0.5 on a 320 px screen starts at 299, and at 279 once fully in.
                state.pending().add(TextLabel(it.displayName, width - it.textWidth * progress - 1, y, ThemeColors.accent, 1.06f, true))
                y += 11 * progress
            }
    }

    /**
     * A non-empty tag is added in grey brackets with white text using § colour codes; an empty tag
     * adds nothing.
     */
    fun getModuleName(module: Module) = module.label + if (module.tag.isEmpty()) "" else " \u00a77[\u00a7f${module.tag}\u00a77]"
    fun getHeaderText() = coordsText
    fun getSpeed(m: HudInfoModule) = m.player.let {
        // Horizontal distance moved in the last tick times the unit factor, to one decimal: 0.25
        // blocks per tick shows 5.0 in b/s and 18.0 in km/h.
        String.format("%.1f", hypot(it.posX - it.prevPosX, it.posZ - it.prevPosZ) * m.speedUnit.value.factor)
    }

    fun getSpeedUnit(m: HudInfoModule) = m.speedUnit.value
    fun isNetherCoordsShown(m: HudInfoModule) = m.netherCoords.value
    fun getShowHeader(m: HudInfoModule) = m.header.value
    fun getShowWatermark(m: HudInfoModule) = m.watermark.value
    fun getShowArmor(m: HudInfoModule) = m.armor.value
    fun getShowPotions(m: HudInfoModule) = m.potions.value
    fun getShowInfoList(m: HudInfoModule) = m.infoList.value
    fun getShowIp(m: HudInfoModule) = m.ip.value
    fun getShowTime(m: HudInfoModule) = m.time.value
    fun getShowDurability(m: HudInfoModule) = m.durability.value
    fun getShowSpeed(m: HudInfoModule) = m.speed.value
    fun getShowPlayers(m: HudInfoModule) = m.players.value
    fun getShowTps(m: HudInfoModule) = m.tps.value
    fun getShowFps(m: HudInfoModule) = m.fps.value
    fun getShowPing(m: HudInfoModule) = m.ping.value
    fun getWatermarkName(m: HudInfoModule) = "Epsilon"
    fun getWatermarkTag(m: HudInfoModule) = ServerInfo.serverAddress
    fun getBottomOffset(m: HudInfoModule) = m.offset.value
    fun getPotionCorner(m: HudInfoModule) = m.potionCorner.value
    fun getInfoListCorner(m: HudInfoModule) = m.listCorner.value

    /** Left corners start 2 px in; right corners end 2 px before the edge. */
    fun getTextX(m: HudInfoModule, text: String, sr: ScaledResolution, corner: Corner) =
        if (corner == Corner.TopLeft || corner == Corner.BotLeft) 2f
        else sr.scaledWidth - GameFontRenderer.getStringWidthScaled(text, 1f) - 2f

    /**
     * Top corners start at y 1; bottom corners sit 11 px above the bottom edge.
     */
    fun getStartY(m: HudInfoModule, sr: ScaledResolution, corner: Corner) =
        if (corner == Corner.TopLeft || corner == Corner.TopRight) 1f else sr.scaledHeight - 11f

    /** Durability left of each worn armour piece, above the hotbar. */
    fun renderArmor(m: HudInfoModule, state: UpdatableState, sr: ScaledResolution, color: Int) {
        // Empty pieces and items without max damage are skipped; each piece sits 20 px further
        // left from centre plus 72. The percent uses integer maths: damage 100 of 363 shows 73%.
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
