package app.core

import net.minecraft.client.entity.EntityOtherPlayerMP
import org.lwjgl.input.Keyboard

// Modules that no file calls beyond Module, one line each.

object AimAssist : Module("AimAssist", category = ModuleCategory.Combat, description = "Turns the view towards targets")
object AntiAntiBurrowModule : Module("AntiAntiBurrow", category = ModuleCategory.Combat, description = "Ignores burrow blocks")
object AntiOverlayModule : Module("AntiOverlay", category = ModuleCategory.Render, description = "Hides screen overlays")
object AntiWeatherModule : Module("AntiWeather", category = ModuleCategory.Render, description = "Hides rain and snow")
object ArmorModuleState : Module("ArmorModuleState", category = ModuleCategory.Combat)
object AutoClicker : Module("AutoClicker", category = ModuleCategory.Combat, description = "Clicks automatically")
/** Keeps [CrystalSettings.crystalTarget] on the nearest live, unfriended player in break range, and highlights it. */
object AutoCrystal : Module("AutoCrystal", category = ModuleCategory.Combat, description = "Places and breaks end crystals") {
    init {
        listener<UpdateEvent> { runSafe { CrystalSettings.crystalTarget = EntityTracker.players.asSequence()
            .filter { it != player && !it.isFriendPlayer() && player.getDistance(it) <= CrystalSettings.range }
            .map(::TargetInfo).filter(AliveOwnerFilter).minByOrNull { player.getDistance(it.entity) }?.entity } }
        listener<ModelRenderActionEvent> { e -> runSafe { SafeRenderListener(this, e) } }
    }
    override fun onDisable() { CrystalSettings.crystalTarget = null }
}
object AutoMinePhase : Module("AutoMinePhase", category = ModuleCategory.Player)
object AutoPlaceModule : Module("AutoPlaceModule", category = ModuleCategory.Player)
/** Hands the game's block breaks to the block tracker. */
object BlockBreakHelper : Module("BlockBreakHelper", category = ModuleCategory.Player) {
    init { listener<SideInteraction>(alwaysListen = true) { e -> runSafe { BlockBreakListener(this, e) } } }
}
object BlockBreakModule : Module("BlockBreak", category = ModuleCategory.Player, description = "Breaks blocks")
object BoatModule : Module("Boat", category = ModuleCategory.Movement, description = "Boat movement")
object CameraClipModule : Module("CameraClip", category = ModuleCategory.Render, description = "Third person camera passes through blocks")
object Client : Module("Client", category = ModuleCategory.Setting)
object ClientHolder : Module("ClientHolder", category = ModuleCategory.Setting)
object ClientModule : Module("ClientModule", category = ModuleCategory.Setting)
object ClientOptions : Module("ClientOptions", category = ModuleCategory.Setting)
object ClientState2 : Module("ClientState2", category = ModuleCategory.Setting)
object CombatModule : Module("CombatModule", category = ModuleCategory.Combat)
object CombatState : Module("CombatState", category = ModuleCategory.Combat)
object CrosshairModule : Module("Crosshair", category = ModuleCategory.Render, description = "Custom crosshair")
object DamageIndicator : Module("DamageIndicator", category = ModuleCategory.Render, description = "Shows damage dealt")
object ElytraFlyModule : Module("ElytraFly", category = ModuleCategory.Movement, description = "Flies with an elytra")
object EnergyShieldHud : HudModule("EnergyShield")
object EntityFilters : Module("EntityFilters", category = ModuleCategory.Setting)
object EntityModule : Module("EntityModule", category = ModuleCategory.Render)
object Esp2dModule : Module("2DESP", category = ModuleCategory.Render, description = "Draws 2D boxes around entities")
object EspModule : Module("ESP", category = ModuleCategory.Render, description = "Highlights entities")
object FakePlayerModule : Module("FakePlayer", category = ModuleCategory.Misc, description = "Spawns a client-side player copy")
object FeatureGate : Module("FeatureGate", category = ModuleCategory.Setting)
object FeatureSettings : Module("FeatureSettings", category = ModuleCategory.Setting)
object FlyModeSwitchMap : Module("FlyModeSwitchMap", category = ModuleCategory.Movement)
object FlyModule : Module("Fly", category = ModuleCategory.Movement, description = "Lets the player fly")
/** Views through a camera at the player's place, moved by FreecamPacketListener while the player stays put. */
object FreecamModule : Module("Freecam", category = ModuleCategory.Player, description = "Moves the camera away from the player") {
    init { register(PacketEvent::class.java, 0, false, FreecamPacketListener<Any>()) }
    override fun onEnable() { runSafe { mc.renderViewEntity = EntityOtherPlayerMP(world, player.name).apply {
        setPosition(player.posX, player.posY, player.posZ); rotationYaw = player.rotationYaw; rotationPitch = player.rotationPitch } } }
    override fun onDisable() { mc.renderViewEntity = mc.player }
}
/** Its key (Right Shift) opens the ClickGUI. */
object GuiModule : Module("GuiModule", category = ModuleCategory.Setting, key = Keyboard.KEY_RSHIFT) {
    override fun onEnable() { mc.displayGuiScreen(ModuleEditorScreen); disable() }
}
object HitboxModule : Module("Hitbox", category = ModuleCategory.Combat, description = "Enlarges entity hitboxes")
object InventoryChecks : Module("InventoryChecks", category = ModuleCategory.Player)
object ItemEsp : Module("ItemESP", category = ModuleCategory.Render, description = "Highlights dropped items")
object KeyModule : Module("KeyModule", category = ModuleCategory.Misc)
object LiquidInteractModule : Module("LiquidInteract", category = ModuleCategory.Player, description = "Places blocks on liquids")
object MinecraftHelper : Module("MinecraftHelper", category = ModuleCategory.Misc)
object MiscModule : Module("MiscModule", category = ModuleCategory.Misc)
object ModuleContext : Module("ModuleContext", category = ModuleCategory.Setting)
object ModuleSettings : Module("ModuleSettings", category = ModuleCategory.Setting)
object MountBypassModule : Module("MountBypass", category = ModuleCategory.Misc, description = "Mounts chests on animals")
object MovementGuard : Module("MovementGuard", category = ModuleCategory.Movement)
object NameTagsModule : Module("NameTags", category = ModuleCategory.Render, description = "Better name tags")
object NoGlitchModule : Module("NoGlitch", category = ModuleCategory.Player, description = "Prevents ghost blocks")
object NoRotateModule : Module("NoRotate", category = ModuleCategory.Player, description = "Ignores server rotations") {
    init { register(PacketEvent::class.java, 0, false, PlayerPosLookHandler<Any>()) }
}
object OffhandModule : Module("Offhand", category = ModuleCategory.Combat, description = "Keeps an item in the offhand")
object OverlayModule : Module("Overlay", category = ModuleCategory.Render)
object PlayerStats : Module("PlayerStats", category = ModuleCategory.Misc)
object PlayerUtils : Module("PlayerUtils", category = ModuleCategory.Player)
object ProfileSettings : Module("ProfileSettings", category = ModuleCategory.Setting)
object RenderModule : Module("RenderModule", category = ModuleCategory.Render)
object RenderState : Module("RenderState", category = ModuleCategory.Render)
object ResizeSource : Module("ResizeSource", category = ModuleCategory.Setting)
object RotationModeMap : Module("RotationModeMap", category = ModuleCategory.Setting)
object RotationSettings : Module("RotationSettings", category = ModuleCategory.Setting)
object ScreenUpdater : Module("ScreenUpdater", category = ModuleCategory.Setting)
object SettingsHolder : Module("SettingsHolder", category = ModuleCategory.Setting)
object SettingsValues : Module("SettingsValues", category = ModuleCategory.Setting)
object SkeletonModule : Module("Skeleton", category = ModuleCategory.Render, description = "Draws player skeletons")
object SpeedModule : Module("Speed", category = ModuleCategory.Movement, description = "Moves faster")
object SprintModule : Module("Sprint", category = ModuleCategory.Movement, description = "Sprints automatically")
object StepModule : Module("Step", category = ModuleCategory.Movement, description = "Steps up blocks")
object SwapAndUseAction : Module("SwapAndUseAction", category = ModuleCategory.Player)
object TimerModule : Module("Timer", category = ModuleCategory.Movement, description = "Changes the game speed")
/** Announces totem pops (TotemPopEvent) from received entity statuses. */
object TotemSettings : Module("TotemSettings", category = ModuleCategory.Combat) {
    init { subscribePacketReceive { withWorld(EntityStatusHandler(it)) } }
}
object Tracers : Module("Tracers", category = ModuleCategory.Render, description = "Draws lines to entities")
object TrajectoriesModule : Module("Trajectories", category = ModuleCategory.Render, description = "Shows where projectiles land")
object TrapModule : Module("Trap", category = ModuleCategory.Combat, description = "Traps targets in obsidian")
object UtilModule : Module("UtilModule", category = ModuleCategory.Misc)
object VehicleModule : Module("Vehicle", category = ModuleCategory.Movement)
object VelocityModule : Module("Velocity", category = ModuleCategory.Combat, description = "Reduces knockback")
object ViewModule : Module("View", category = ModuleCategory.Render)
object VisualModule : Module("Visual", category = ModuleCategory.Render)
object VoidModule : Module("VoidModule", category = ModuleCategory.Player)
object WalkUtils : Module("WalkUtils", category = ModuleCategory.Movement)
object WallModule : Module("Wall", category = ModuleCategory.Combat)
object WaterModule : Module("Water", category = ModuleCategory.Movement)
object WatermarkModule : HudModule("Watermark")
object WaypointModule : Module("Waypoints", category = ModuleCategory.Render, description = "Shows waypoints")
object WeatherModule : Module("Weather", category = ModuleCategory.Render)
object WebModule : Module("Web", category = ModuleCategory.Combat)
object XrayModule : Module("Xray", category = ModuleCategory.Render, description = "Sees ores through blocks")
object ZoomModule : Module("Zoom", category = ModuleCategory.Render, description = "Zooms the view")
object HudEditorModule : Module("HudEditor", category = ModuleCategory.Render, description = "Moves HUD elements") {
    override fun onEnable() { mc.displayGuiScreen(HudEditorScreen); disable() }
}

enum class GameMode { General, Calculation, Place, Break, Render }
enum class OwnerType { Own, Other }
enum class AimMode { Bow, Target }
enum class DotMode { Off, Dot, DotGod }
enum class HypixelMode { Normal, Hypixel }

/** AimBot; [page] picks which settings the ClickGUI shows. */
object AimBotModule : Module("AimBot", category = ModuleCategory.Combat, description = "Aims at targets") {
    val page by enumSetting("Page", AimMode.Bow)
}

/** Crystal-damage sampling. */
object DamageSamplingSettings : Module("DamageSampling", category = ModuleCategory.Setting) {
    private val layers = setting("Fill Layers", false)
    private val walls = setting("Fill Walls", false)
    fun fillLayers() = layers.value
    fun fillWalls() = walls.value
    private val allRays = setting("All Rays", false)
    /** Test every ray instead of only those on faces turned to the blast. */
    fun useAllRays() = allRays.value
}

object Manager : Module("Manager", category = ModuleCategory.Setting) {
    private val timeout = setting("Timeout", 5, 1..60, 1)
    /** Seconds without packets before the server counts as lagging. */
    fun timeoutSeconds(): Number = timeout.value
}

object ManagerModule : Module("ManagerModule", category = ModuleCategory.Setting) {
    val instance get() = this
    val hypixelMode by enumSetting("Mode", HypixelMode.Normal)
    fun isModuleEnabled(m: ManagerModule) = m.isEnabled
}

object HudElementModule : HudModule("HudElement") {
    val DEFAULT get() = this
}
