package app.core

import net.minecraft.client.gui.GuiScreen
import net.minecraft.entity.Entity
import net.minecraft.util.EnumFacing
import net.minecraft.util.EnumHand
import net.minecraft.util.math.BlockPos
import net.minecraft.util.math.Vec3d

/** Root of the event classes. */
open class BaseEvent
open class ClientEvent : BaseEvent()

/** Event that can be marked handled (cancelled). */
open class CancellableEvent : ClientEvent() {
    var isHandled = false
    fun dispatch() { isHandled = true }
}

open class InteractionBase : ClientEvent()

/** Event replaying an entity action via onUpdate; the companion holds the shared sneak flag. */
abstract class EntityAction(val entity: Entity) : CancellableEvent() {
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

/** Packet phases: the father of a PacketEvent. */
object PacketSend : ListenerHost<PacketEvent>()
object PacketReceive : ListenerHost<PacketEvent>()
object ReloadEvent : ListenerHost<PacketEvent>()
object UpdateTrigger : ListenerHost<PacketEvent>()

/** Client tick. */
class TickEvent : ClientEvent()
typealias ClientTickEvent = TickEvent
class RunTickPreEvent : ClientEvent()
class RunTickPostEvent : ClientEvent()

/** Player update; key is the pressed key (0 on plain updates): a module with that key toggles. */
class InputEvent(val key: Int = 0) : ClientEvent()
class UpdateEvent : ClientEvent()
class PlayerUpdateEvent : ClientEvent()
/** Before the motion update. */
class PreMotionUpdateEvent : ClientEvent()
class ValidCipherLengthE : ClientEvent()

/** A screen is about to open; listeners may replace it. */
class ScreenEvent(var screen: GuiScreen?) : ClientEvent()
/** A screen was shown. */
class ScreenShownEvent(val screen: GuiScreen?) : ClientEvent()

/** Render passes: world, each frame, overlay. */
class Render3DEvent : ClientEvent()
class Render2DEvent : ClientEvent()
class RenderWorldEvent : ClientEvent()
/** Display resized to first x second. */
class DisplayResizeEvent(val first: Int, val second: Int) : ClientEvent()

class WorldEvent : ClientEvent()
/** World cleared (disconnect). */
class WorldUnloadEvent : ClientEvent()

open class BlockInteraction(val pos: BlockPos, val side: EnumFacing, val hand: EnumHand) : ClientEvent()
typealias SideInteraction = BlockInteraction
