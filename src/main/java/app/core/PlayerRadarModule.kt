package app.core

import net.minecraft.client.renderer.culling.Frustum
import net.minecraft.client.renderer.culling.ICamera
import net.minecraft.entity.player.EntityPlayer

/** Name-tag player list: players in range and in view, nearest first, up to a limit. */
object PlayerRadarModule : Module("PlayerRadar", category = ModuleCategory.Render, description = "Lists nearby players for name tags") {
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
    fun getRange(m: PlayerRadarModule) = m.range
    fun isShowTeammates(m: PlayerRadarModule) = m.teammates
    fun isLimitEnabled(m: PlayerRadarModule) = m.limitOn
    fun getLimit(m: PlayerRadarModule) = m.limit
    fun getNameText(m: PlayerRadarModule, player: EntityPlayer): String = player.name
    /** Friends in aqua, others in white. */
    fun getNameColor(m: PlayerRadarModule, player: EntityPlayer) =
        if (player.isFriendPlayer()) ArgbColor.rgb(85, 255, 255) else ArgbColor.rgb(255, 255, 255)
    fun getDotMode(m: PlayerRadarModule) = m.dotMode
}
