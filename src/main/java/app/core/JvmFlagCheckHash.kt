package app.core

object JvmFlagCheckHash : () -> Boolean {
    override fun invoke(): Boolean = ClientState.isActive
}
