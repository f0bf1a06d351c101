/*
 * Estimates server ticks per second from the spacing between recordTick calls, kept in a 20-slot
 * ring buffer, and also reports ping. The init block resets the buffer and registers
 * TimeUpdatePacketListener for PacketEvent at priority 0. After reset, the next recordTick only
 * sets the timestamp.
 */
package app.core

import net.minecraft.launchwrapper.LogWrapper
import net.minecraft.util.math.MathHelper

object TpsCalculator : ClientEvent(), GameAccess {
    private val tickSamples: FloatArray = FloatArray(20)
    private var sampleIndex: Int = 0
    private var lastTickTime: Long = 0L

    init {
        reset()
        register(TpsCalculator, PacketEvent::class.java, 0, false, TimeUpdatePacketListener())
    }

    // Average of all non-zero samples, limited to 0..20; 20 while there is no sample yet
    fun getTps(): Float {
        var sum = 0f
        var count = 0f
        for (sample in tickSamples) {
            if (sample > 0.0f) {
                sum += sample
                count++
            }
        }
        return MathHelper.clamp(if (count > 0f) sum / count else 20.0f, 0.0f, 20.0f)
    }

    fun getTickDelay(): Float {
        // Gives 1 at 20 TPS and 2 at 10 TPS.
        return 20.0f / getTps()
    }

    fun reset() {
        lastTickTime = -1L
        sampleIndex = 0
        tickSamples.fill(0.0f)
    }

    // Stores a sample derived from the time elapsed since the previous call, in a ring buffer
    fun recordTick() {
        if (lastTickTime != -1L) {
            // Calls 1000 ms apart give 20.0 and calls 2000 ms apart give 10.0, while gaps under a
            // second exceed 20 and are clamped.
            val elapsed = (System.currentTimeMillis() - lastTickTime) / 1000.0f
            // sampleIndex keeps growing, and the modulo wraps writes so they overwrite the oldest
            // of the 20 slots.
            tickSamples[sampleIndex++ % tickSamples.size] = MathHelper.clamp(20.0f / elapsed, 0.0f, 20.0f)
        }
        lastTickTime = System.currentTimeMillis()
    }

    val ping: Int
        get() {
            // Returns 1 with no connection and -1 with no player, and missing player info causes a
            // logged NPE that also gives -1.
            if (minecraft2.connection == null) {
                return 1
            }
            if (minecraft2.player == null) {
                return -1
            }
            return try {
                val playerInfo = minecraft2.connection!!.getPlayerInfo(minecraft2.player.uniqueID)
                playerInfo.responseTime
            } catch (e: NullPointerException) {
                LogWrapper.info("Caught NPE l25 CalcPing.java")
                -1
            }
        }
}
