package app.core

object JvmFlagCheckUpper : () -> Boolean {
    override fun invoke(): Boolean = ClientState.isConnected
}
