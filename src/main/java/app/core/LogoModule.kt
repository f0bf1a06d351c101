package app.core

/** Draws the "Epsilon" logo at its HUD spot through InfoOverlay. */
object LogoModule : HudModule("Logo", description = "Draws the client logo", enabled = true) {
    val component = HudComponent(4, 4)
    private val sense = { !EpsilonSenseOff() }
    internal val mode = addEnumSettingUndescribed(this, "Mode", HudMode.Plain)
    internal val font = addEnumSettingUndescribed(this, "Font", FontChoice.OsakaChips, EpsilonSenseOff)
    internal val scale = addFloatRangeSettingUndescribed(this, "Scale", 1f, 0.5f..3f, 1f, EpsilonSenseOffCheck)
    internal val biomes = addBooleanSettingUndescribed(this, "Biome", false, sense)
    internal val ip = addBooleanSettingUndescribed(this, "IP", true, sense)
    internal val fps = addBooleanSettingUndescribed(this, "FPS", true, sense)
    internal val ups = addBooleanSettingUndescribed(this, "UPS", false, sense)
    internal val ping = addBooleanSettingUndescribed(this, "Ping", true, sense)

    init {
        drawEachFrame(observe(onUpdate = InfoOverlay))
    }

    fun configure(resize: (HudComponent) -> Unit) = resize(component)
}

fun modeOf(m: LogoModule) = m.mode.value
fun fontOf(m: LogoModule) = m.font.value
fun scaleOf(m: LogoModule) = m.scale.value
fun biomesOf(m: LogoModule) = m.biomes.value
fun ipOf(m: LogoModule) = m.ip.value
fun fpsOf(m: LogoModule) = m.fps.value
fun upsOf(m: LogoModule) = m.ups.value
fun pingOf(m: LogoModule) = m.ping.value
