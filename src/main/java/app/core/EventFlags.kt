/*
 * Maps isEnabled directly onto the sneak flag held by EntityAction.
 */
package app.core

object EventFlags {
    var isEnabled: Boolean
        get() = EntityAction.sneakFlag()
        set(f) = EntityAction.setSneakFlag(f)

    @JvmStatic
    fun reset() {
    }
}
