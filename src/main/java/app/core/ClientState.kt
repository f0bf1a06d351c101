/*
 * Holds global switches and a server type as module settings, which visibility checks such as
 * ClientActiveCheck read. ProtocolSettings declares an empty module body.
 */
package app.core

enum class ServerType { Vanilla, Hypixel }

/** Switches other settings depend on. */
object ClientState : Module("ClientState", category = ModuleCategory.Setting, description = "Connection and server switches") {
    val isConnected by setting("Connected", true)
    val isActive by setting("Active", true)
    val serverType by enumSetting("Server", ServerType.Vanilla)
}

object ProtocolSettings : Module("Protocol", category = ModuleCategory.Setting, description = "Protocol options")
