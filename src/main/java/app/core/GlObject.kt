package app.core

/** A GL object with a name that can be bound, unbound and deleted. */
interface GlObject {
    val id: Int
    fun bind()
    fun unbind()
    fun delete()
}
