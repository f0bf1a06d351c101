package app.core

/** Draw-list view of an UpdatableState: elements() is its pending() list. */
interface AsyncRenderState {
    fun pending(): MutableList<Action>
    fun elements() = pending()
}
