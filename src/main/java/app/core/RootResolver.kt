/*
 * Always returns Canvas.Root and ignores the drawer argument.
 */
package app.core

object RootResolver {
    fun resolveRoot(anyDrawer: ShapeDrawer): Canvas = Canvas.Root
}
