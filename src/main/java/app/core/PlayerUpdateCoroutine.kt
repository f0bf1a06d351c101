package app.core

/**
 * Forwards every JvmArgCheckE event to AutoArmor.update as a suspending call.
 */
object PlayerUpdateCoroutine : suspend (SafeContext, JvmArgCheckE) -> Unit {

    override suspend fun invoke(context: SafeContext, event: JvmArgCheckE) {
        AutoArmor.update(context)
    }

}
