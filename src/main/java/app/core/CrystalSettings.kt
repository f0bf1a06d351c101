package app.core

import net.minecraft.entity.Entity
import net.minecraft.entity.item.EntityEnderCrystal
import net.minecraft.util.EnumFacing
import net.minecraft.util.math.AxisAlignedBB
import net.minecraft.util.math.BlockPos.MutableBlockPos
import net.minecraft.util.math.Vec3d

/** AutoCrystal's settings, paged by [settingsPage], and the helpers its checks use. */
object CrystalSettings : Module("CrystalSettings", category = ModuleCategory.Combat, description = "AutoCrystal settings") {
    const val INVALID_ROTATION_PITCH = -999f

    enum class HitTypes { TOP, BOTTOM, VISIBLE }

    val settingsPage by enumSetting("Page", GameMode.General)
    private val breakPage = { settingsPage == GameMode.Break }
    val isGround by addBooleanSetting(this, "Ground Check", true, "", CalcModeCheck)
    val hitOptions by addEnumSetting(this, "Hit Side", HitTypes.TOP, "", PlaceModeCheck)
    val ownerFirst by addEnumSetting(this, "Break Owner", OwnerType.Own, "", breakPage)
    val ownerSecond by addEnumSetting(this, "Break Owner 2", OwnerType.Other, "", breakPage)
    val hasBreakFlag by addBooleanSetting(this, "Instant Break", false, "", BreakOwnCheck)
    private val delay by setting("Break Delay", 50, 0..1000, 10, BreakUnlessFlagCheck)
    val range by addFloatRangeSettingUndescribed(this, "Break Range", 5f, 1f..6f, 5f, breakPage)
    private val wallRange by addFloatRangeSettingUndescribed(this, "Wall Range", 3f, 0f..6f, 3f, breakPage)
    private val highlight by addBooleanSetting(this, "Highlight", true, "", RenderModeCheck)
    private val intensity by setting("Highlight Alpha", 80, 0..255, 1, RenderModeCheckAlt)

    /** Current AutoCrystal target, drawn highlighted. */
    var crystalTarget: Entity? = null

    /** In break range, or in wall range when a block lies between the eyes and [crystal]. */
    fun canBreakCrystal(ctx: SafeContext, crystal: EntityEnderCrystal, pos: MutableBlockPos): Boolean {
        val dist = ctx.player.getDistanceSqToCenter(pos.setPos(crystal.posX, crystal.posY, crystal.posZ))
        if (dist > range * range) return false
        val eye = ctx.player.getEyePos()
        return dist <= wallRange * wallRange || ctx.world.rayTraceBlocks(eye, Vec3d(crystal.posX, crystal.posY + 1.0, crystal.posZ)) == null
    }

    /** True if the look ray from [eye] to [sight] passes through [box]. */
    fun isInSight(box: AxisAlignedBB, eye: Vec3d, sight: Vec3d) = box.contains(eye) || box.calculateIntercept(eye, sight) != null

    /** Spawn time of [crystal] in ms, from its age in ticks. */
    fun crystalTime(crystal: EntityEnderCrystal) = System.currentTimeMillis() - crystal.ticksExisted * 50L

    fun crystalDelay() = delay.toLong()

    /** The face of a block at [center] that looks towards [eye]. */
    fun getVisibleSides(eye: Vec3d, center: Vec3d): EnumFacing =
        EnumFacing.getFacingFromVector((eye.x - center.x).toFloat(), (eye.y - center.y).toFloat(), (eye.z - center.z).toFloat())

    fun shouldHighlight(target: Entity?, entity: Entity) = highlight && target != null && target == entity

    fun getHightlightIntensity() = intensity
}
