/*
 * A predicate that is true only while NoVoidModule's mode is Normal.
 */
package app.core

object IsNormalModeCheck : () -> Boolean {

    override fun invoke(): Boolean {
        return NoVoidModule.mode == NoVoidMode.Normal
    }
}
