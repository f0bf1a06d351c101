package app.core

import java.util.concurrent.Executors
import java.util.concurrent.Future

enum class ThreadKind { Spartan }

/** A task handed to TaskScheduler. */
class OneShotTask(val future: Future<*>)

/** Runs tasks of each kind in order on that kind's background thread. */
object TaskScheduler {
    private val executors = ThreadKind.values().map { kind ->
        Executors.newSingleThreadExecutor { Thread(it, kind.name).apply { isDaemon = true } }
    }

    fun schedule(kind: ThreadKind, task: () -> Unit) = OneShotTask(executors[kind.ordinal].submit(task))
}
