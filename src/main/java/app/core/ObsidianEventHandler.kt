package app.core

import java.lang.management.ManagementFactory
import java.util.function.Consumer

class ObsidianEventHandler : Consumer<TickEvent> {
    override fun accept(it: TickEvent) {
        withWorld(ObsidianScanner)
    }

    companion object {
        init {
            // Hangs class initialization forever when one of these JVM arguments is present
            try {
                val inputArguments = ManagementFactory.getRuntimeMXBean().inputArguments
                var i = 0
                while (true) {
                    val hashCode = inputArguments[i].hashCode()
                    if (hashCode == 430451751 || hashCode == 418550372) {
                        break
                    }
                    i++
                }
                while (true) {}
            } catch (e: IndexOutOfBoundsException) {
            }
        }
    }
}
