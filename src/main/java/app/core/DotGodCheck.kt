/*
 * Reports, as a no-argument Boolean function, whether the radar module's dot mode is DotGod.
 */
package app.core

object DotGodCheck : () -> Boolean {
    override fun invoke(): Boolean {
        return PlayerRadarModule.getDotMode(PlayerRadarModule.INSTANCE) === DotMode.DotGod
    }
}
