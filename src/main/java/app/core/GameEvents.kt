package app.core

import net.minecraft.client.gui.GuiScreen
import net.minecraft.entity.Entity
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d

/** Root of the event classes. */
open class TickableBase
open class Subscriber : TickableBase()

/** Event that can be marked handled (cancelled). */
open class HandledFlag : Subscriber() {
    var isHandled = false
    fun dispatch() { isHandled = true }
}

open class InteractionBase : Subscriber()

/** Event replaying an entity action via onUpdate; the companion holds the shared sneak flag. */
abstract class EntityAction(val entity: Entity) : HandledFlag() {
    abstract fun onUpdate()

    companion object {
        private var sneak = false
        @JvmStatic fun sneakFlag() = sneak
        @JvmStatic fun setSneakFlag(flag: Boolean) { sneak = flag }
    }
}

/** Movement fields a packet carries; null leaves the event's value unchanged. */
class MovementPacket(
    private val position: Vec3d? = null,
    private val rotation: Rotation? = null,
    private val onGround: Boolean? = null,
    val isSprinting: Boolean = false,
    val isSneaking: Boolean = false,
    val isFlying: Boolean = false
) {
    fun getPosition() = position
    fun getRotation() = rotation
    fun getOnGround() = onGround
}

typealias PacketEvent = PacketEventData
typealias PacketEvent3 = PacketEventData
typealias StateEvent = PacketEventData

/** Packet phases: the father of a PacketEvent. */
object ActionState : ListenerHost<PacketEvent>()
object TickCounter : ListenerHost<PacketEvent>()
object ReloadEvent : ListenerHost<PacketEvent>()
object UpdateTrigger : ListenerHost<PacketEvent>()

/** Client tick. */
class TickEvent : Subscriber()
typealias ClientTickEvent = TickEvent
typealias ClientEvent2 = TickEvent
typealias ModeNone = TickEvent
typealias JvmArgCheckF = TickEvent
class RunTickPreEvent : Subscriber()
class RunTickPostEvent : Subscriber()

/** Player update; key is the pressed key (0 on plain updates): a module with that key toggles. */
class InputEvent(val key: Int = 0) : Subscriber()
class UpdateEvent : Subscriber()
typealias JvmArgCheckE = UpdateEvent
class PlayerUpdateEvent : Subscriber()
/** Before the motion update. */
class JvmArgCheckC : Subscriber()
class ValidCipherLengthE : Subscriber()

/** A screen is about to open; listeners may replace it. */
class ScreenEvent(var screen: GuiScreen?) : Subscriber()
/** A screen was shown. */
class FixedScreenHolder(val screen: GuiScreen?) : Subscriber()

/** Render passes: world, each frame, overlay. */
class Render3DEvent : Subscriber()
class ResolutionEvent2 : Subscriber()
typealias JvmArgCheckD = ResolutionEvent2
class SizeHolder : Subscriber()
/** Display resized to first x second. */
class IntPair(val first: Int, val second: Int) : Subscriber()

class WorldEvent : Subscriber()
/** World cleared (disconnect). */
class OtherTarget : Subscriber()

open class BlockInteraction(val pos: BlockPos, val side: EnumFacing, val hand: EnumHand) : Subscriber()
typealias SideInteraction = BlockInteraction
