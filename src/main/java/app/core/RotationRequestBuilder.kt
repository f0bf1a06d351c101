package app.core

import net.minecraft.network.play.client.CPacketPlayer

/** Builds a server-side rotation request held for [tickDelay] ticks. */
class RotationRequestBuilder(private val tickDelay: Int) {
    private var rotation: Rotation? = null

    class Request(val rotation: Rotation, val ticks: Int)

    fun setRotation(r: Rotation) { rotation = r }

    fun build() = rotation?.let { Request(it, tickDelay) }
}

/** Sends the rotation the server is to see. */
object MovementState {
    /** The last request, kept for [RotationRequestBuilder.Request.ticks] ticks by its sender. */
    var current: RotationRequestBuilder.Request? = null
        private set

    fun enqueue(request: RotationRequestBuilder.Request) {
        current = request
        runSafe { connection.sendPacket(CPacketPlayer.Rotation(request.rotation.yaw, request.rotation.pitch, player.onGround)) }
    }
}
