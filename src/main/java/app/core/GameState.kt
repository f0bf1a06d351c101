package app.core

import net.minecraft.client.renderer.culling.Frustum
import net.minecraft.client.renderer.culling.ICamera
import net.minecraft.entity.player.EntityPlayer

/** Name-tag player list: players in range and in view, nearest first, up to a limit. */
object GameState : Module("PlayerRadar", category = ModuleCategory.Render, description = "Lists nearby players for name tags") {
    val INSTANCE get() = this
    private val range by floatSetting("Range", 64f, 8f..256f, 1f)
    private val teammates by setting("Teammates", true)
    private val limitOn by setting("Limit", false)
    private val limit by setting("Max Players", 10, 1..50, 1) { limitOn }
    private val dotMode by enumSetting("Dot", DotMode.Off)
    private var entries: MutableList<PlayerNameTag> = ArrayList()
    private val camera = Frustum()

    init {
        val radar = PlayerRadar<Any>()
        listener<UpdateEvent> { e -> runSafe { radar.accept(e) } }
    }

    fun setRadarEntries(list: MutableList<PlayerNameTag>) {
        entries = list
    }

    fun getEntries() = entries
    fun getCamera(): ICamera = camera
    fun getRange(m: GameState) = m.range
    fun isShowTeammates(m: GameState) = m.teammates
    fun isLimitEnabled(m: GameState) = m.limitOn
    fun getLimit(m: GameState) = m.limit
    fun getNameText(m: GameState, player: EntityPlayer): String = player.name
    /** Friends in aqua, others in white. */
    fun getNameColor(m: GameState, player: EntityPlayer) =
        if (player.isFriendPlayer()) ArgbColor.rgb(85, 255, 255) else ArgbColor.rgb(255, 255, 255)
    fun getDotMode(m: GameState) = m.dotMode
}
