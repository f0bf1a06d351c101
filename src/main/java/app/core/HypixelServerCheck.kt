/*
 * Supplies a no-argument boolean check that is true only while ClientState reports the Hypixel
 * server type.
 */
package app.core

object HypixelServerCheck : () -> Boolean {
    override fun invoke(): Boolean = ClientState.serverType == ServerType.Hypixel
}
