/*
 * Reads the local player's movement input and entity motion to answer movement questions and steer
 * horizontal speed. getMoveYaw turns yaw plus the signs of forward and strafe input into a radian
 * direction, which setHorizontalSpeed writes into motionX and motionZ. Potion helpers scale speed
 * and jump values from active effects, and the rest test centering or clear input flags.
 */
package app.core

import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.sin
import net.minecraft.client.Minecraft
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityLivingBase
import net.minecraft.init.MobEffects
import net.minecraft.util.MovementInput
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d

object MovementUtils {

    /**
     * Captured once when the object is first used; the two input checks below call getMinecraft
     * again instead.
     */
    private val mc: Minecraft = Minecraft.getMinecraft()

    fun isMovingOrVerticalInput(): Boolean {
        val mc = Minecraft.getMinecraft()
        val movementInput = mc.player?.movementInput
        // Falls back to jump or sneak input when there is no horizontal input; with no player
        // every branch gives false.
        return if (movementInput != null && (movementInput.moveForward != 0f || movementInput.moveStrafe != 0f)) true
        else mc.player?.movementInput?.jump ?: false || mc.player?.movementInput?.sneak ?: false
    }

    fun isMovingHorizontally(): Boolean {
        val mc = Minecraft.getMinecraft()
        val movementInput = mc.player?.movementInput
        return movementInput != null && (movementInput.moveForward != 0f || movementInput.moveStrafe != 0f)
    }

    /** 判断实体是否有水平运动 */
    fun Entity.hasHorizontalMotion(): Boolean = hypot(motionX.toDouble(), motionZ.toDouble()) > 0.0001

    /** 获取实体运动速度 */
    fun Entity.getHorizontalSpeed(): Double = hypot(motionX, motionZ)

    /** 获取实体相对上一 tick 的水平位移 */
    fun Entity.getHorizontalPosDelta(): Double = hypot(posX - prevPosX, posZ - prevPosZ)

    /**
     * 获取实体运动方向
     *
     * @return 移动方向(弧度制)
     */
    fun SafeContext.getMoveYaw(
        yaw: Float = this.mc.player.rotationYaw,
        forward: Float = getForwardInput(),
        strafe: Float = getStrafeInput()
    ): Double {
        val forwardChange = 0.5f * forward
        // Diagonals turn by 45 degrees and backward input adds 180: yaw 0, forward 1, strafe 1
        // gives -45; forward -1, strafe 1 gives 0 + 45 - 180 = -135.
        val direction = yaw - 90f * strafe * (if (forward != 0f) forwardChange else 1f) - if (forward < 0f) 180f else 0f

        return Math.toRadians(direction.toDouble())
    }

    /**
     * 获取前进输入信号
     *
     * @return 返回: 1, 0, -1
     */
    private fun getForwardInput(): Float = signum(mc.player.movementInput.moveForward)

    /**
     * 获取平移输入信号
     *
     * @return 返回: 1, 0, -1
     */
    private fun getStrafeInput(): Float = signum(mc.player.movementInput.moveStrafe)

    /**
     * 符号函数
     */
    private fun signum(value: Float): Float = when {
        value > 0f -> 1f
        value < 0f -> -1f
        else -> 0f
    }

    /** 设置移动速度 */
    fun SafeContext.setHorizontalSpeed(speed: Double) {
        val yaw = getMoveYaw()
        // Yaw 0 yields motionX 0 and motionZ equal to speed; motionY is left unchanged.
        this.player.motionX = -sin(yaw) * speed
        this.player.motionZ = cos(yaw) * speed
    }

    /** 根据药水效果调整移动速度 */
    fun EntityLivingBase.applySpeedBoost(speed: Double): Double {
        if (getActivePotionEffect(MobEffects.SPEED) == null) return speed // 没有速度效果
        // Speed I (amplifier 0) multiplies by 1.2, Speed II by 1.4.
        return speed * getSpeedMultiplier()
    }

    /** 根据药水效果计算速度提升 */
    fun EntityLivingBase.getSpeedMultiplier(): Double {
        // 获取速度药水效果
        val speedEffect = getActivePotionEffect(MobEffects.SPEED) ?: return 1.0 // 没有速度效果，返回1.0（无加速）

        // 每级速度药水提升20%的速度
        return 1.0 + (speedEffect.amplifier + 1.0) * 0.2
    }

    /** 根据药水效果调整跳跃速度 */
    fun EntityLivingBase.applyJumpBoost(baseJumpHeight: Double): Double {
        val jumpEffect = getActivePotionEffect(MobEffects.JUMP_BOOST) ?: return baseJumpHeight // 没有跳跃加速效果
        // Adds rather than multiplies: amplifier 0 raises 1.0 to 1.2.
        return baseJumpHeight + (jumpEffect.amplifier + 1.0) * 0.2 // 每级跳跃药水提升0.2跳跃高度
    }

    /** 判断是否居中在某点 (BlockPos版本) */
    fun EntityPlayerSP.isCenteredOn(center: BlockPos): Boolean {
        return isNear(center.x + 0.5, center.z + 0.5)
    }

    /** 判断是否居中在某点 (Vec3d版本) */
    fun EntityPlayerSP.isCenteredOn(center: Vec3d): Boolean {
        return isNear(center.x, center.z)
    }

    /** 判断是否接近目标位置 */
    fun EntityPlayerSP.isNear(x: Double, z: Double): Boolean {
        // Only X and Z are compared, each strictly under 0.2; for block x 10 the target is 10.5,
        // so posX 10.4 passes and 10.25 fails.
        return abs(this.posX - x) < 0.2 && abs(this.posZ - z) < 0.2
    }

    /** 清空移动输入 */
    fun MovementInput.clearMovementInput() {
        // Clears analog values and key flags together; jump and sneak are left for
        // clearJumpAndSneak.
        moveForward = 0f
        moveStrafe = 0f
        forwardKeyDown = false
        backKeyDown = false
        leftKeyDown = false
        rightKeyDown = false
    }

    /** 清空跳跃和下蹲输入 */
    fun MovementInput.clearJumpAndSneak() {
        this.jump = false
        this.sneak = false
    }
}
