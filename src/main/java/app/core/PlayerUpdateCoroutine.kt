package app.core

/**
 * Forwards every UpdateEvent event to AutoArmor.update as a suspending call.
 */
object PlayerUpdateCoroutine : suspend (SafeContext, UpdateEvent) -> Unit {

    override suspend fun invoke(context: SafeContext, event: UpdateEvent) {
        AutoArmor.update(context)
    }

}
