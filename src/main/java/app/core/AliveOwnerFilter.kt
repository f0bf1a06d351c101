/*
 * Keeps a TargetInfo only while its wrapped entity is still alive.
 */
package app.core

object AliveOwnerFilter : (TargetInfo) -> Boolean {
    override operator fun invoke(it: TargetInfo) = it.entity.isEntityAlive
}
