/*
 * Module whose listeners pass each received packet to PlayerPosLookListener and each tick to
 * UpdateTickListener, both inside runSafe. Those listeners reach the timers, the budget and
 * lagSince through the accessors here. startTimer sets lagSince only when no lag is running, and
 * resetTimer clears it and refills the budget.
 */
package app.core

/** Lag detector: flags lag when the server stays silent or rubber-bands the player. */
object LagDetectorModule : Module("LagDetector", category = ModuleCategory.Misc, description = "Detects server lag", enabled = true) {
    class Timer {
        @Volatile
        private var last = System.currentTimeMillis()

        fun reset() { last = System.currentTimeMillis() }

        /**
         * Strictly greater: once exactly ms have passed, the timer is not yet expired.
         */
        fun isExpired(ms: Long) = System.currentTimeMillis() - last > ms
    }

    /** Allows [max] units until refilled. */
    class Budget(private val max: Long) {
        private var used = 0L

        /**
         * Consumes only when the amount fits: with max 1, the first consume(1) returns true and
         * later ones return false until refill.
         */
        fun consume(n: Long) = (used + n <= max).also { if (it) used += n }

        fun refill() { used = 0L }
    }

    private val packetTimer = Timer()
    private val rubberbandTimer = Timer()
    private val checkBudget = Budget(1L)

    /** Start of the current lag, -1 while the server answers. */
    @Volatile
    var lagSince = -1L
        private set

    fun getPacketTimer() = packetTimer

    fun getRubberbandTimer() = rubberbandTimer

    fun getCheckBudget() = checkBudget

    fun resetTimer(m: LagDetectorModule) {
        m.lagSince = -1L
        m.checkBudget.refill()
    }

    fun startTimer(m: LagDetectorModule) {
        if (m.lagSince < 0L) m.lagSince = System.currentTimeMillis()
    }

    init {
        listener<PacketEvent> { e -> if (e.father == PacketReceive) runSafe { PlayerPosLookListener(this, e) } }
        listener<TickEvent> { e -> runSafe { UpdateTickListener(this, e) } }
    }
}
