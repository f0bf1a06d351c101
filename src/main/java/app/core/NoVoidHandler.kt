package app.core

enum class NoVoidMode { Normal, Motion }

/** Pre-motion event. */
class PreMotionEvent

class FadeTimer

object NoVoidHandler {
    /**
     * Below y 0, Normal puts the player back on the last ground block or, with none known, at the
     * chosen Y; Motion stops the fall. Nothing more happens until the player touches ground.
     */
    val voidHandler: (SafeContext) -> Unit = { ctx ->
        val p = ctx.player
        val m = NoVoidModule
        if (p.onGround) m.setWaitingForGround(false)
        else if (p.posY < 0.0 && !m.waitingForGround) {
            val pos = m.groundPos
            when {
                m.mode == NoVoidMode.Motion -> {}
                pos != null -> p.setPosition(pos.x + 0.5, pos.y + m.fallOffset.toDouble(), pos.z + 0.5)
                else -> p.setPosition(p.posX, m.yPosition + m.fallOffset.toDouble(), p.posZ)
            }
            p.motionY = 0.0
            p.fallDistance = 0f
            m.setWaitingForGround(m.mode == NoVoidMode.Normal)
        }
    }
}
