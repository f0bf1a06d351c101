/*
 * Extension helpers for the client: key-state checks, entity classification, sneak-state wrappers
 * that send packets around a callback, and block-position conversion. The item search scans the
 * world's loaded entity list against the SafeContext player, and findNearestItemPos narrows it to
 * the closest item, converting the position the same way blockPos does. isNeutralMob and
 * isAngryMob both read the private isAngry property.
 */
package app.core

import net.minecraft.client.Minecraft
import net.minecraft.client.entity.EntityPlayerSP
import net.minecraft.entity.Entity
import net.minecraft.entity.EntityAgeable
import net.minecraft.entity.EntityLivingBase
import net.minecraft.entity.EnumCreatureType
import net.minecraft.entity.item.EntityItem
import net.minecraft.entity.monster.EntityEnderman
import net.minecraft.entity.monster.EntityIronGolem
import net.minecraft.entity.monster.EntityPigZombie
import net.minecraft.entity.passive.AbstractHorse
import net.minecraft.entity.passive.EntityAmbientCreature
import net.minecraft.entity.passive.EntityAnimal
import net.minecraft.entity.passive.EntitySquid
import net.minecraft.entity.passive.EntityTameable
import net.minecraft.entity.passive.EntityWolf
import net.minecraft.entity.player.EntityPlayer
import net.minecraft.network.play.client.CPacketEntityAction
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d

fun Minecraft.isForwardKeyDown(): Boolean {
    return gameSettings.keyBindForward.isKeyDown
}

fun Minecraft.isMovingKeyPressed(): Boolean {
    return gameSettings.keyBindForward.isKeyDown
        || gameSettings.keyBindBack.isKeyDown
        || gameSettings.keyBindLeft.isKeyDown
        || gameSettings.keyBindRight.isKeyDown
}

/**
 * Expanding by -1 on Y grows the box one block downward, so liquid directly under the entity also
 * counts.
 */
fun Entity.isInLiquid(): Boolean = this.isInWater
    || this.isInLava
    || this.world.containsAnyLiquid(
        this.entityBoundingBox.expand(0.0, -1.0, 0.0)
    )

/**
 * 检查玩家是否是好友
 */
fun EntityPlayer.isFriendPlayer(): Boolean {
    return FriendList.isFriend(this)
}

/**
 * Only the server is told of the change; isSneaking itself is not touched, and when not sneaking
 * fn runs with no packets.
 */
fun EntityPlayerSP.runUnsneaked(fn: () -> Unit) {
    if (this.isSneaking) {
        connection.sendPacket(CPacketEntityAction(this, CPacketEntityAction.Action.STOP_SNEAKING))

        fn()

        connection.sendPacket(CPacketEntityAction(this, CPacketEntityAction.Action.START_SNEAKING))
    } else fn()
}

/**
 * Packets are sent only when not already sneaking: START before fn, STOP after.
 */
fun EntityPlayerSP.runSneaking(fn: () -> Unit) {
    if (this.isSneaking) fn()
    else {
        connection.sendPacket(CPacketEntityAction(this, CPacketEntityAction.Action.START_SNEAKING))

        fn()

        connection.sendPacket(CPacketEntityAction(this, CPacketEntityAction.Action.STOP_SNEAKING))
    }
}

/**
 * toInt truncates toward zero, so shifting by 3.0E7 first makes it round down for negatives: posX
 * -0.5 gives 29999999.5, then 29999999, then -1.
 */
val Entity.blockPos: BlockPos get() = BlockPos(
    (posX + 3.0E7).toInt() - 30000000,
    (posY + 3.0E7).toInt() - 30000000,
    (posZ + 3.0E7).toInt() - 30000000
)

fun EntityLivingBase.getTotalHealth(): Float = health + absorptionAmount

/**
 * 检查是否为中立生物（被激怒前）
 */
fun Entity.isNeutralMob(): Boolean = this.isAggressiveByDefault && !this.isAngry

private val Entity.isAggressiveByDefault: Boolean
    get() = this is EntityPigZombie
        || this is EntityWolf
        || this is EntityEnderman
        || this is EntityIronGolem

/**
 * 检查是否为愤怒状态的生物
 */
fun Entity.isAngryMob(): Boolean = this.isAngry

/**
 * PigZombie uses its own isAngry member, and a wolf counts only when its owner is not the local
 * player. Any other entity of MONSTER creature type counts as angry, so isNeutralMob is true only
 * for the four listed types while calm.
 */
private val Entity.isAngry: Boolean
    get() = when (this) {
        is EntityPigZombie -> this.isArmsRaised || this.isAngry
        is EntityWolf -> this.isAngry && Minecraft.getMinecraft().player != this.owner
        is EntityEnderman -> this.isScreaming
        is EntityIronGolem -> this.revengeTarget != null
        else -> if (!this.isCreatureType(EnumCreatureType.MONSTER, false)) false else true
    }

/**
 * Decided by type alone, so a wolf counts as passive even while isAngryMob is true.
 */
fun Entity.isPassive() = when (this) {
    is EntityAnimal,
    is EntityAgeable,
    is EntityTameable,
    is EntityAmbientCreature,
    is EntitySquid -> true

    else -> false
}

fun Entity.isTamedAnimal(): Boolean = when (this) {
    is EntityTameable -> this.isTamed
    is AbstractHorse -> this.isTame
    else -> false
}


val Entity.lastTickPos: Vec3d get() = Vec3d(lastTickPosX, lastTickPosY, lastTickPosZ)

/**
 * Any player with a negative entity id also counts.
 */
fun EntityPlayer.isLocalPlayer(): Boolean {
    val mc = Minecraft.getMinecraft()
    return this == mc.player || this == mc.renderViewEntity || this.entityId < 0
}

fun EntityPlayer.isFlying() = this.isElytraFlying || this.capabilities.isFlying

/**
 * Uses 3D distance to the player with an inclusive radius; results keep loaded-list order, and the
 * list is empty when nothing matches.
 */
fun SafeContext.getNearbyItems(itemId: Int, radius: Float): ArrayList<EntityItem> {
    val items = ArrayList<EntityItem>()

    world.loadedEntityList.forEach ent@{
        if (it !is EntityItem) return@ent

        val item = it.item.item
        if (item.id != itemId) return@ent

        val distance = it.getDistance(player)
        if (distance > radius) return@ent

        items.add(it)
    }

    return items
}

fun SafeContext.findNearestItemPos(itemId: Int, radius: Float): BlockPos? {
    // Returns null when no item matches.
    val position = getNearbyItems(itemId, radius).minByOrNull { it.getDistance(player) }?.positionVector ?: return null
    return position.run {
        BlockPos(
            x.plus(3.0E7).toInt() - 30000000,
            y.plus(3.0E7).toInt() - 30000000,
            z.plus(3.0E7).toInt() - 30000000
        )
    }
}
